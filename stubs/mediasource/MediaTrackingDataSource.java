// Declares a library type that pasted library code names.
package mediasource;

public class MediaTrackingDataSource {
    public long bytesRead;
    public mediasource.MediaTrackingDataSource.Source source;
    public android.net.Uri uri;
    public MediaTrackingDataSource(java.lang.Object a0) {}
    public interface Source { java.util.Map getResponseHeaders(); }
}
