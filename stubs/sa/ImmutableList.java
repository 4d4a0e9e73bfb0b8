// Declares a library type that pasted library code names.
package sa;

public interface ImmutableList {
    sa.UnmodifiableListIterator EMPTY_ITR = null;
    static <T> T copyOf(java.util.ArrayList a0) { throw new UnsupportedOperationException(); }
    static <T> T copyOf(sa.ImmutableList a0) { throw new UnsupportedOperationException(); }
}
