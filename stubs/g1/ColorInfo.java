// Declares a library type that pasted library code names.
package g1;

public class ColorInfo extends g1.Bundleable {
    public static java.lang.String FIELD_COLOR_RANGE;
    public static java.lang.String FIELD_COLOR_TRANSFER;
    public static java.lang.String FIELD_HDR_STATIC_INFO;
    public static java.lang.String FIELD_LUMA_BITDEPTH;
    public static java.lang.String FIELD_CHROMA_BITDEPTH;
    public static g1.BundleableCreator CREATOR;
    public static java.lang.String FIELD_COLOR_SPACE;
    /**
     * Ignores its arguments, which Media3's ColorInfo stores as fields.
     */
    public ColorInfo(int a0, int a1, int a2, byte[] a3, int a4, int a5) {}
}
