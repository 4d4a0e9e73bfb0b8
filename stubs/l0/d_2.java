// Declares a library type that pasted library code names.
package l0;

public abstract class d_2 {
}
