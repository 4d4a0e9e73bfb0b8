// Declares a library type that pasted library code names.
package mediasource;

public class DataSourceReader {
    public DataSourceReader(upstream.TrackingDataSource a0, upstream.DataSpec a1) {}
    public DataSourceReader(mediasource.MediaTrackingDataSource a0, mediasource.MediaDataSpec a1) {}
    public <T> T read(byte[] a0) { throw new UnsupportedOperationException(); }
}
