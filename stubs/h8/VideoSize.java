// Declares a library type that pasted library code names.
package h8;

public class VideoSize extends v6.Bundleable {
    public static java.lang.String FIELD_WIDTH;
    public static java.lang.String FIELD_HEIGHT;
    public static java.lang.String FIELD_UNAPPLIED_ROTATION_DEGREES;
    public static java.lang.String FIELD_PIXEL_WIDTH_HEIGHT_RATIO;
    public VideoSize(float a0, int a1, int a2, int a3) {}
}
