// Declares a library type that pasted library code names.
package d8;

public class SelectionOverride extends v6.Bundleable {
    public static java.lang.String FIELD_GROUP_INDEX;
    public static java.lang.String FIELD_TRACKS;
    public static java.lang.String FIELD_TRACK_TYPE;
    public SelectionOverride(int a0, int a1, int[] a2) {}
}
