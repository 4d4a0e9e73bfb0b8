// Declares a library type that pasted library code names.
package v1;

public abstract class i_2 {
}
