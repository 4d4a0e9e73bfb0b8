// Declares a library type that pasted library code names.
package h8;

public class ColorInfo extends v6.Bundleable {
    public static java.lang.String FIELD_HDR_STATIC_INFO;
    public static java.lang.String FIELD_COLOR_SPACE;
    public static java.lang.String FIELD_COLOR_RANGE;
    public static java.lang.String FIELD_COLOR_TRANSFER;
    public ColorInfo(int a0, int a1, int a2, byte[] a3) {}
}
