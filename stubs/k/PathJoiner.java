// Declares a library type that pasted library code names.
package k;

public final class PathJoiner {
    public static void prepare(android.app.Activity activity) {
        throw new UnsupportedOperationException();
    }
}
