// Declares a library type that pasted library code names.
package o4;

public abstract class f0_2 {
    public static void h(boolean a0) { throw new UnsupportedOperationException(); }
}
