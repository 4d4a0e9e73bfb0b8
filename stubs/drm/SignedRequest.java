// Declares a library type that pasted library code names.
package drm;

public abstract class SignedRequest {
    public byte[] payload;
    public java.lang.String url;
}
