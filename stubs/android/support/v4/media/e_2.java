// Declares a library type that pasted library code names.
package android.support.v4.media;

public abstract class e_2 {
    public static java.lang.String i(java.lang.String a0, int a1) { throw new UnsupportedOperationException(); }
    public static java.lang.String m(java.lang.String a0, java.lang.String a1, java.lang.String a2) { throw new UnsupportedOperationException(); }
    public static void s(android.content.SharedPreferences.Editor a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { throw new UnsupportedOperationException(); }
    public static void t(android.content.SharedPreferences a0, java.lang.String a1, java.lang.String a2) { throw new UnsupportedOperationException(); }
    public static void z(java.lang.Object a0) { throw new UnsupportedOperationException(); }
}
