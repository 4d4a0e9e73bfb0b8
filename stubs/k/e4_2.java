// Declares a library type that pasted library code names.
package k;

public abstract class e4_2 {
    public java.lang.Object a;
    public java.lang.Object b;
    public java.lang.Object c;
    public java.lang.Object d;
    public java.lang.Object e;
    public java.lang.Object f;
    public java.lang.Object g;
    public abstract <T> T get(java.lang.Class a0);
    public abstract <T> T setOf(java.lang.Class a0);
}
