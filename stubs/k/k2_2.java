// Declares a library type that pasted library code names.
package k;

public interface k2_2 {
}
