// Declares a library type that pasted library code names.
package internal;

public abstract class TypeUtils {
    public static <T> T canonicalize(java.lang.reflect.Type a0) { throw new UnsupportedOperationException(); }
    public static <T> T getRawType(java.lang.reflect.Type a0) { throw new UnsupportedOperationException(); }
}
