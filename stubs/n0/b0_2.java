// Declares a library type that pasted library code names.
package n0;

public interface b0_2 {
}
