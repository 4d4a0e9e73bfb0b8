// Declares a library type that pasted library code names.
package ra;

public interface i_2 {
}
