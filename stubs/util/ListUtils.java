// Declares a library type that pasted library code names.
package util;

public abstract class ListUtils {
    public static <T> T snapshot(java.util.Set a0) { throw new UnsupportedOperationException(); }
}
