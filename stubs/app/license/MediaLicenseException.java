// Declares a library type that pasted library code names.
package app.license;

public class MediaLicenseException extends java.lang.Throwable {
    public MediaLicenseException(mediasource.MediaDataSpec a0, android.net.Uri a1, java.lang.Object a2, long a3, java.lang.IllegalStateException a4) {}
}
