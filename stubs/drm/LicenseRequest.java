// Declares a library type that pasted library code names.
package drm;

public abstract class LicenseRequest {
    public java.lang.Object body;
    public java.lang.String url;
}
