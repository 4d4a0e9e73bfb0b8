// Declares a library type that pasted library code names.
package g1;

public class e0_2 {
    public java.lang.Object b;
    public java.lang.Object c;
    public java.lang.Object d;
    public java.lang.Object e;
    public java.lang.Object f;
    public java.lang.Object g;
    public java.lang.Object h;
    public e0_2(java.util.UUID a0, int a1) {}
}
