// Declares a library type that pasted library code names.
package w4;

public class t_2 {
    public t_2(android.net.Uri a0, android.content.ClipDescription a1, android.net.Uri a2, int a3, int a4) {}
}
