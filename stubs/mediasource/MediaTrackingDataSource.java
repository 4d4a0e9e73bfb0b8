// Declares a library type that pasted library code names.
package mediasource;

public class MediaTrackingDataSource {
    public java.lang.Object bytesRead;
    public java.lang.Object source;
    public java.lang.Object uri;
    public MediaTrackingDataSource(java.lang.Object a0) {}
}
