// Declares a library type that pasted library code names.
package picker;

public abstract class RegularImmutableMap {
    public static java.lang.Object EMPTY;
}
