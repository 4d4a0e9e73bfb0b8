// Declares a library type that pasted library code names.
package g1;

public class SubtitleConfiguration extends g1.Bundleable {
    public static java.lang.String FIELD_LANGUAGE;
    public static java.lang.String FIELD_SELECTION_FLAGS;
    public static java.lang.String FIELD_ROLE_FLAGS;
    public static java.lang.String FIELD_LABEL;
    public static java.lang.String FIELD_ID;
    public static g1.BundleableCreator CREATOR;
    public static java.lang.String FIELD_URI;
    public static java.lang.String FIELD_MIME_TYPE;
    /**
     * Ignores the builder, whose values Media3's class copies.
     */
    public SubtitleConfiguration(g1.SubtitleConfigurationBuilder a0) {}
}
