// Declares a library type that pasted library code names.
package g1;

public abstract class ClippingConfiguration {
    public static java.lang.String FIELD_RELATIVE_TO_DEFAULT_POSITION;
    public static java.lang.String FIELD_STARTS_AT_KEY_FRAME;
    public static g1.BundleableCreator CREATOR;
    public long startPositionMs;
    public long endPositionMs;
    public boolean relativeToLiveWindow;
    public boolean relativeToDefaultPosition;
    public boolean startsAtKeyFrame;
    /**
     * Null here; Media3 sets UNSET to a default-built clipping configuration.
     */
    public static g1.ClippingConfiguration UNSET;
    public static java.lang.String FIELD_START_POSITION_MS;
    public static java.lang.String FIELD_END_POSITION_MS;
    public static java.lang.String FIELD_RELATIVE_TO_LIVE_WINDOW;
}
