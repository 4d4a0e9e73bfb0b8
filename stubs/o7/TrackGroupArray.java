// Declares a library type that pasted library code names.
package o7;

public class TrackGroupArray extends v6.Bundleable {
    public static java.lang.String FIELD_TRACK_GROUPS;
    public TrackGroupArray(o7.TrackGroup[] a0) {}
    public TrackGroupArray() {}
}
