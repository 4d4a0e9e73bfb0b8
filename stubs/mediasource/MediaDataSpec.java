// Declares a library type that pasted library code names.
package mediasource;

public class MediaDataSpec {
    public MediaDataSpec(android.net.Uri a0, long a1, int a2, byte[] a3, java.util.Map a4, long a5, long a6, java.lang.Object a7, int a8, java.lang.Object a9) {}
    public MediaDataSpec(android.net.Uri a0, long a1, int a2, java.lang.Object a3, java.util.Map a4, long a5, long a6, java.lang.Object a7, int a8, java.lang.Object a9) {}
    public <T> T toBuilder() { throw new UnsupportedOperationException(); }
}
