// Declares a library type that pasted library code names.
package l6;

public abstract class j_2 {
    public static sa.k0_2 C(java.lang.Object a0, java.util.ArrayList a1) { throw new UnsupportedOperationException(); }
}
