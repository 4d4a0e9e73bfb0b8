// Declares a library type that pasted library code names.
package g1;

public abstract class AudioAttributesApi29 {
    public static void setAllowedCapturePolicy(android.media.AudioAttributes.Builder a0, java.lang.Object a1) { throw new UnsupportedOperationException(); }
}
