// Declares a library type that pasted library code names.
package g1;

public class DrmConfiguration extends g1.Bundleable {
    public static java.lang.String FIELD_LICENSE_URI;
    public static java.lang.String FIELD_LICENSE_REQUEST_HEADERS;
    public static java.lang.String FIELD_MULTI_SESSION;
    public static java.lang.String FIELD_PLAY_CLEAR_CONTENT_WITHOUT_KEY;
    public static java.lang.String FIELD_FORCE_DEFAULT_LICENSE_URI;
    public static java.lang.String FIELD_FORCED_SESSION_TRACK_TYPES;
    public static java.lang.String FIELD_KEY_SET_ID;
    public static g1.BundleableCreator CREATOR;
    public static java.lang.String FIELD_SCHEME;
    /**
     * Ignores the builder, whose values Media3's DrmConfiguration copies into its fields.
     */
    public DrmConfiguration(g1.DrmConfigurationBuilder a0) {}
}
