// Declares a library type that pasted library code names.
package assertions;

public abstract class Assertions {
    public static void checkArgument(boolean a0) { throw new UnsupportedOperationException(); }
    public static void checkNotNull(android.net.Uri a0, java.lang.String a1) { throw new UnsupportedOperationException(); }
}
