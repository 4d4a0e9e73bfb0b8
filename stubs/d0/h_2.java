// Declares a library type that pasted library code names.
package d0;

public abstract class h_2 {
    public int b;
    public boolean c;
}
