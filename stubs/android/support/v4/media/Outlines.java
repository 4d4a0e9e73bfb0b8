// Declares a library type that pasted library code names.
package android.support.v4.media;

public abstract class Outlines {
    public static String concat(String a, int b) { return a + b; }
    public static String concat(String a, String b, String c) { return a + b + c; }
    public static void unsupportedCast(Object o) { throw new UnsupportedOperationException(); }
}
