// Declares a library type that pasted library code names.
package g1;

public class Period extends g1.Bundleable {
    public static java.lang.String FIELD_POSITION_IN_WINDOW_US;
    public static java.lang.String FIELD_PLACEHOLDER;
    public static java.lang.String FIELD_AD_PLAYBACK_STATE;
    public static java.lang.String FIELD_WINDOW_INDEX;
    public static java.lang.String FIELD_DURATION_US;
    /**
     * Throws here; Media3's set stores the fields instead.
     */
    public void set(java.lang.Object a0, java.lang.Object a1, int a2, long a3, long a4, g1.AdPlaybackState a5, boolean a6) { throw new UnsupportedOperationException(); }
}
