// Declares a library type that pasted library code names.
package g3;

public abstract class a_2 {
    public sa.p0_2 a;
    public long b;
    public java.lang.Object c;
    public long d;
}
