// Declares a library type that pasted library code names.
package f7;

public abstract class k_2 {
    public java.lang.String a;
}
