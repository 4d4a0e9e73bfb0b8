// Declares a library type that pasted library code names.
package o7;

public class TrackGroup extends v6.Bundleable {
    public static java.lang.String FIELD_FORMATS;
    public static java.lang.String FIELD_ID;
    public static v6.BundleableCreator CREATOR;
    public TrackGroup(java.lang.String a0, v6.Format[] a1) {}
}
