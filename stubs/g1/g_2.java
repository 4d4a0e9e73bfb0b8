// Declares a library type that pasted library code names.
package g1;

public abstract class g_2 {
    public int r;
    public int s;
    public int t;
    public int u;
    public java.lang.Object v;
}
