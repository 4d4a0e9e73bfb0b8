// Declares a library type that pasted library code names.
package t7;

public class Cue extends v6.Bundleable {
    public static java.lang.String FIELD_TEXT;
    public static java.lang.String FIELD_TEXT_ALIGNMENT;
    public static java.lang.String FIELD_MULTI_ROW_ALIGNMENT;
    public static java.lang.String FIELD_BITMAP;
    public static java.lang.String FIELD_LINE;
    public static java.lang.String FIELD_LINE_TYPE;
    public static java.lang.String FIELD_LINE_ANCHOR;
    public static java.lang.String FIELD_POSITION;
    public static java.lang.String FIELD_POSITION_ANCHOR;
    public static java.lang.String FIELD_TEXT_SIZE_TYPE;
    public static java.lang.String FIELD_TEXT_SIZE;
    public static java.lang.String FIELD_SIZE;
    public static java.lang.String FIELD_BITMAP_HEIGHT;
    public static java.lang.String FIELD_WINDOW_COLOR;
    public static java.lang.String FIELD_WINDOW_COLOR_SET;
    public static java.lang.String FIELD_VERTICAL_TYPE;
    public static java.lang.String FIELD_SHEAR_DEGREES;
    /**
     * Ignores all arguments; the library's constructor stores them and requires exactly one of
     * text and bitmap to be non-null.
     */
    public Cue(java.lang.CharSequence a0, android.text.Layout.Alignment a1, android.text.Layout.Alignment a2, android.graphics.Bitmap a3, float a4, int a5, int a6, float a7, int a8, int a9, float a10, float a11, float a12, boolean a13, int a14, int a15, float a16) {}
}
