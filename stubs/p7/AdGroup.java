// Declares a library type that pasted library code names.
package p7;

public class AdGroup extends v6.Bundleable {
    public static java.lang.String FIELD_COUNT;
    public static java.lang.String FIELD_URIS;
    public static java.lang.String FIELD_STATES;
    public static java.lang.String FIELD_DURATIONS_US;
    public static java.lang.String FIELD_CONTENT_RESUME_OFFSET_US;
    public static java.lang.String FIELD_IS_SERVER_SIDE_INSERTED;
    public static java.lang.String FIELD_ORIGINAL_COUNT;
    public static v6.BundleableCreator CREATOR;
    public static java.lang.String FIELD_TIME_US;
    /**
     * Ignores all arguments; the library's constructor checks array lengths and stores them.
     */
    public AdGroup(long a0, int a1, int a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, long a6, boolean a7) {}
}
