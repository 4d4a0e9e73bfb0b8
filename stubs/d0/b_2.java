// Declares a library type that pasted library code names.
package d0;

public abstract class b_2 {
}
