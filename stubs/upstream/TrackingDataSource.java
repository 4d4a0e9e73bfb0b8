// Declares a library type that pasted library code names.
package upstream;

public class TrackingDataSource {
    public long bytesRead;
    public upstream.TrackingDataSource.Source source;
    public android.net.Uri uri;
    public TrackingDataSource(java.lang.Object a0) {}
    public interface Source { java.util.Map getResponseHeaders(); }
}
