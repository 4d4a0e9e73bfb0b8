// Declares a library type that pasted library code names.
package v6;

public abstract class d0_2 {
    public static java.lang.Object G0;
}
