// Declares a library type that pasted library code names.
package filters;

public abstract class FilterResult {
    public static java.lang.Object ALLOW;
    public static java.lang.Object BLOCK_ALL;
}
