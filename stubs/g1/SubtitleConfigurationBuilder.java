// Declares a library type that pasted library code names.
package g1;

public class SubtitleConfigurationBuilder {
    public java.lang.Object mimeType;
    public java.lang.Object language;
    public java.lang.Object selectionFlags;
    public java.lang.Object roleFlags;
    public java.lang.Object label;
    public java.lang.Object id;
    public SubtitleConfigurationBuilder(android.net.Uri a0) {}
}
