// Declares a library type that pasted library code names.
package d8;

public class TrackSelectionOverride extends v6.Bundleable {
    public static java.lang.String FIELD_TRACK_GROUP;
    public static java.lang.String FIELD_TRACKS;
    public TrackSelectionOverride(o7.TrackGroup a0, java.lang.Object a1) {}
}
