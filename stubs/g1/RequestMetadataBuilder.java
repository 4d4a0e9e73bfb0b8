// Declares a library type that pasted library code names.
package g1;

public class RequestMetadataBuilder {
    public java.lang.Object mediaUri;
    public java.lang.Object searchQuery;
    public java.lang.Object extras;
}
