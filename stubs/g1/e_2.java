// Declares a library type that pasted library code names.
package g1;

public abstract class e_2 {
    public static void a(android.media.AudioAttributes.Builder a0, java.lang.Object a1) { throw new UnsupportedOperationException(); }
}
