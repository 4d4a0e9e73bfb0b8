// Declares a library type that pasted library code names.
package g1;

public class StreamKey extends g1.Bundleable {
    public static java.lang.String FIELD_PERIOD_INDEX;
    public static java.lang.String FIELD_GROUP_INDEX;
    public static java.lang.String FIELD_STREAM_INDEX;
    public StreamKey(int a0, int a1, int a2) {}
}
