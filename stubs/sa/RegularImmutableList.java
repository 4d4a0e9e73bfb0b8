// Declares a library type that pasted library code names.
package sa;

public abstract class RegularImmutableList extends sa.ImmutableCollection implements sa.ImmutableList {
    public static sa.RegularImmutableList EMPTY;
}
