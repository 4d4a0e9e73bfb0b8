// Declares a library type that pasted library code names.
package drm;

public class LicenseException extends java.lang.Throwable {
    public LicenseException(upstream.DataSpec a0, android.net.Uri a1, java.lang.Object a2, long a3, java.lang.IllegalStateException a4) {}
}
