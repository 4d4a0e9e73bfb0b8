// Declares a library type that pasted library code names.
package access;

public abstract class FilterUtils {
    public static <T> T getFilterResult(java.util.List a0) { throw new UnsupportedOperationException(); }
}
