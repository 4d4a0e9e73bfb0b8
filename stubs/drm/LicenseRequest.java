// Declares a library type that pasted library code names.
package drm;

public abstract class LicenseRequest {
    public byte[] body;
    public java.lang.String url;
}
