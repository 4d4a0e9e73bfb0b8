// Declares a library type that pasted library code names.
package n5;

public abstract class h_2 {
}
