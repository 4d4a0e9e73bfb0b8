// Declares a library type that pasted library code names.
package k;

public interface b1_2 {
}
