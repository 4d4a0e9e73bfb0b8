// Declares a library type that pasted library code names.
package g1;

public abstract class AudioAttributesApi32 {
    public static void setSpatializationBehavior(android.media.AudioAttributes.Builder a0, java.lang.Object a1) { throw new UnsupportedOperationException(); }
}
