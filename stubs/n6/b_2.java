// Declares a library type that pasted library code names.
package n6;

public interface b_2 {
}
