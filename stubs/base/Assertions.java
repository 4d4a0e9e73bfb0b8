// Declares a library type that pasted library code names.
package base;

public abstract class Assertions {
    public static void fail(java.lang.String a0, java.lang.Object a1) { throw new UnsupportedOperationException(); }
}
