// Declares a library type that pasted library code names.
package util;

public abstract class Intrinsics {
    public static void checkNotNullParameter(java.lang.String a0, android.content.Context a1) { throw new UnsupportedOperationException(); }
}
