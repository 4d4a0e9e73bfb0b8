// Declares a library type that pasted library code names.
package drm;

public abstract class SignedRequest {
    public java.lang.Object payload;
    public java.lang.Object url;
}
