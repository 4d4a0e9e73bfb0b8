// Declares a library type that pasted library code names.
package z5;

public abstract class a_2 {
}
