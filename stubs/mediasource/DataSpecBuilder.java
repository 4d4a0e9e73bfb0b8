// Declares a library type that pasted library code names.
package mediasource;

public abstract class DataSpecBuilder {
    public java.lang.Object body;
    public java.lang.Object flags;
    public java.lang.Object headers;
    public java.lang.Object key;
    public java.lang.Object length;
    public java.lang.Object offset;
    public java.lang.Object position;
    public java.lang.Object tag;
    public android.net.Uri uri;
    public java.lang.Object version;
    public abstract <T> T build();
}
