// Declares a library type that pasted library code names.
package wc;

public abstract class e_2 {
    public static <T> T D(java.util.ArrayList a0) { throw new UnsupportedOperationException(); }
    public static <T> T c(int[] a0) { throw new UnsupportedOperationException(); }
}
