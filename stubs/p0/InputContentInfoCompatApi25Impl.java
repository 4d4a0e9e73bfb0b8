// Declares a library type that pasted library code names.
package p0;

public class InputContentInfoCompatApi25Impl {
    public InputContentInfoCompatApi25Impl(android.net.Uri a0, android.content.ClipDescription a1, android.net.Uri a2) {}
}
