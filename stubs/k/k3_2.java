// Declares a library type that pasted library code names.
package k;

public final class k3_2 {
    public static void u(android.app.Activity activity) {
        throw new UnsupportedOperationException();
    }
}
