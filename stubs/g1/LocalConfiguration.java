// Declares a library type that pasted library code names.
package g1;

public class LocalConfiguration extends g1.Bundleable {
    public static java.lang.String FIELD_URI;
    public static java.lang.String FIELD_MIME_TYPE;
    public static java.lang.String FIELD_DRM_CONFIGURATION;
    public static java.lang.String FIELD_ADS_CONFIGURATION;
    public static java.lang.String FIELD_STREAM_KEYS;
    public static java.lang.String FIELD_CUSTOM_CACHE_KEY;
    public static java.lang.String FIELD_SUBTITLE_CONFIGURATION;
    public static java.lang.String FIELD_IMAGE_DURATION_MS;
    public static g1.BundleableCreator CREATOR;
    /**
     * Ignores its arguments, which Media3's LocalConfiguration stores in its fields.
     */
    public LocalConfiguration(android.net.Uri a0, java.lang.String a1, g1.DrmConfiguration a2, g1.AdsConfiguration a3, sa.RegularImmutableList a4, java.lang.String a5, sa.RegularImmutableList a6, java.lang.Object a7, long a8) {}
}
