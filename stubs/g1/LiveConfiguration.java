// Declares a library type that pasted library code names.
package g1;

public class LiveConfiguration extends g1.Bundleable {
    public static java.lang.String FIELD_MIN_PLAYBACK_SPEED;
    public static java.lang.String FIELD_MAX_PLAYBACK_SPEED;
    public static g1.BundleableCreator CREATOR;
    /**
     * Null here; Media3's UNSET has all values unset.
     */
    public static g1.LiveConfiguration UNSET;
    public static java.lang.String FIELD_TARGET_OFFSET_MS;
    public static java.lang.String FIELD_MIN_OFFSET_MS;
    public static java.lang.String FIELD_MAX_OFFSET_MS;
    public LiveConfiguration(long a0, long a1, long a2, float a3, float a4) {}
}
