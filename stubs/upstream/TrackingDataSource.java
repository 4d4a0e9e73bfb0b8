// Declares a library type that pasted library code names.
package upstream;

public class TrackingDataSource {
    public java.lang.Object bytesRead;
    public java.lang.Object source;
    public java.lang.Object uri;
    public TrackingDataSource(java.lang.Object a0) {}
}
