// Declares a library type that pasted library code names.
package w4;

public class e_2 {
    public e_2(android.net.Uri a0) {}
}
