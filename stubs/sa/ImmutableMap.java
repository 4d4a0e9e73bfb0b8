// Declares a library type that pasted library code names.
package sa;

public abstract class ImmutableMap {
    public static <T> T copyOf(java.util.HashMap a0) { throw new UnsupportedOperationException(); }
    public static <T> T copyOf(sa.ImmutableMap a0) { throw new UnsupportedOperationException(); }
}
