// Declares a library type that pasted library code names.
package mediasource;

public class DataSourceReader {
    public DataSourceReader(upstream.TrackingDataSource source, upstream.DataSpec spec) {}
    public DataSourceReader(mediasource.MediaTrackingDataSource source, mediasource.MediaDataSpec spec) {}
    public int read(byte[] buffer) throws java.io.IOException { throw new UnsupportedOperationException(); }
}
