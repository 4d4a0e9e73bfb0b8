// Declares a library type that pasted library code names.
package w4;

public class InputContentInfoCompatBaseImpl {
    public InputContentInfoCompatBaseImpl(android.net.Uri a0, android.content.ClipDescription a1, android.net.Uri a2, int a3, int a4) {}
}
