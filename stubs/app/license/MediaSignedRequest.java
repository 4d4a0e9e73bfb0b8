// Declares a library type that pasted library code names.
package app.license;

public abstract class MediaSignedRequest {
    public byte[] payload;
    public java.lang.String url;
}
