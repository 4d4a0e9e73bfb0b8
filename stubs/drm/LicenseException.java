// Declares a library type that pasted library code names.
package drm;

public class LicenseException extends java.io.IOException {
    public LicenseException(upstream.DataSpec a0, android.net.Uri a1, java.lang.Object a2, long a3, java.lang.IllegalStateException a4) {}
    public LicenseException(upstream.DataSpec a0, android.net.Uri a1, java.util.Map a2, long a3, java.lang.Exception a4) {}
}
