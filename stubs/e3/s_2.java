// Declares a library type that pasted library code names.
package e3;

public abstract class s_2 {
}
