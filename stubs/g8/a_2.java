// Declares a library type that pasted library code names.
package g8;

public abstract class a_2 {
}
