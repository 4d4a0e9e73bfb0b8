// Declares a library type that pasted library code names.
package g1;

public class MediaItem extends g1.Bundleable {
    public static java.lang.String FIELD_MEDIA_METADATA;
    public static java.lang.String FIELD_CLIPPING_PROPERTIES;
    public static java.lang.String FIELD_REQUEST_METADATA;
    public static java.lang.String FIELD_LOCAL_CONFIGURATION;
    public static g1.BundleableCreator CREATOR;
    /**
     * Null here; Media3 sets EMPTY to an item built from defaults.
     */
    public static g1.MediaItem EMPTY;
    public static java.lang.String FIELD_MEDIA_ID;
    public static java.lang.String FIELD_LIVE_CONFIGURATION;
    public MediaItem(java.lang.String a0, g1.ClippingProperties a1, g1.LocalConfiguration a2, g1.LiveConfiguration a3, g1.MediaMetadata a4, g1.RequestMetadata a5) {}
}
