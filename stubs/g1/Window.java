// Declares a library type that pasted library code names.
package g1;

public class Window extends g1.Bundleable {
    public java.lang.Object isPlaceholder;
    public static java.lang.Object FAKE_WINDOW_UID;
    public static java.lang.String FIELD_MEDIA_ITEM;
    public static java.lang.String FIELD_PRESENTATION_START_TIME_MS;
    public static java.lang.String FIELD_WINDOW_START_TIME_MS;
    public static java.lang.String FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS;
    public static java.lang.String FIELD_IS_SEEKABLE;
    public static java.lang.String FIELD_IS_DYNAMIC;
    public static java.lang.String FIELD_LIVE_CONFIGURATION;
    public static java.lang.String FIELD_IS_PLACEHOLDER;
    public static java.lang.String FIELD_DEFAULT_POSITION_US;
    public static java.lang.String FIELD_DURATION_US;
    public static java.lang.String FIELD_FIRST_PERIOD_INDEX;
    public static java.lang.String FIELD_LAST_PERIOD_INDEX;
    public static java.lang.String FIELD_POSITION_IN_FIRST_PERIOD_US;
    /**
     * Throws in this stub, whereas Media3's Window.set stores each argument in its fields and
     * returns the window.
     */
    public void set(java.lang.Object a0, g1.MediaItem a1, java.lang.Object a2, long a3, long a4, long a5, boolean a6, boolean a7, g1.LiveConfiguration a8, long a9, long a10, int a11, int a12, long a13) { throw new UnsupportedOperationException(); }
}
