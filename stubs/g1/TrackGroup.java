// Declares a library type that pasted library code names.
package g1;

public class TrackGroup extends g1.Bundleable {
    public static java.lang.String FIELD_FORMATS;
    public static java.lang.String FIELD_ID;
    public TrackGroup(java.lang.String a0, g1.Format[] a1) {}
}
