// Declares a library type that pasted library code names.
package sa;

public interface p0_2 {
    sa.n0_2 s = null;
    static <T> T n(java.util.ArrayList a0) { throw new UnsupportedOperationException(); }
    static <T> T n(sa.p0_2 a0) { throw new UnsupportedOperationException(); }
}
