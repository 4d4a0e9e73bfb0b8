// Declares a library type that pasted library code names.
package android.support.v4.media;

public abstract class e_2 {
    public static String i(String a, int b) { return a + b; }
    public static String m(String a, String b, String c) { return a + b + c; }
    public static void z(Object o) { throw new UnsupportedOperationException(); }
}
