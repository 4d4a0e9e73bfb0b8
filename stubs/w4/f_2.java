// Declares a library type that pasted library code names.
package w4;

public abstract class f_2 {
    public static void f(boolean a0) { throw new UnsupportedOperationException(); }
}
