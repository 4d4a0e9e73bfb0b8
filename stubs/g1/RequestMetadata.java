// Declares a library type that pasted library code names.
package g1;

public class RequestMetadata extends g1.Bundleable {
    public static g1.RequestMetadata EMPTY;
    public static java.lang.String FIELD_MEDIA_URI;
    public static java.lang.String FIELD_SEARCH_QUERY;
    public static java.lang.String FIELD_EXTRAS;
    public static g1.BundleableCreator CREATOR;
    public RequestMetadata(g1.RequestMetadataBuilder a0) {}
}
