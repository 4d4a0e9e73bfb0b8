// Declares a library type that pasted library code names.
package sa;

public abstract class s0_2 {
    public static <T> T b(java.util.HashMap a0) { throw new UnsupportedOperationException(); }
    public static <T> T b(sa.s0_2 a0) { throw new UnsupportedOperationException(); }
}
