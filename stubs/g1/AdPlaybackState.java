// Declares a library type that pasted library code names.
package g1;

public class AdPlaybackState extends g1.Bundleable {
    public static java.lang.String FIELD_AD_RESUME_POSITION_US;
    public static java.lang.String FIELD_CONTENT_DURATION_US;
    public static java.lang.String FIELD_REMOVED_AD_GROUP_COUNT;
    public static g1.BundleableCreator CREATOR;
    public static g1.AdPlaybackState NONE;
    public static java.lang.String FIELD_AD_GROUPS;
    /**
     * Ignores arguments Media3's constructor stores as fields.
     */
    public AdPlaybackState(java.lang.Object a0, g1.AdGroup[] a1, long a2, long a3, int a4) {}
}
