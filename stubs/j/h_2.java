// Declares a library type that pasted library code names.
package j;

public abstract class h_2 {
    public java.lang.Object b;
}
