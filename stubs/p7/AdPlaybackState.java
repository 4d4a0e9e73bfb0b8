// Declares a library type that pasted library code names.
package p7;

public class AdPlaybackState extends v6.Bundleable {
    public static java.lang.String FIELD_CONTENT_DURATION_US;
    public static java.lang.String FIELD_REMOVED_AD_GROUP_COUNT;
    public static java.lang.String FIELD_AD_GROUPS;
    public static java.lang.String FIELD_AD_RESUME_POSITION_US;
    public AdPlaybackState(p7.AdGroup[] a0, long a1, long a2, int a3) {}
}
