// Declares a library type that pasted library code names.
package collection;

public class IndexedMap {
    public <T> T getOrDefault(java.lang.Object a0, java.lang.Object a1) { throw new UnsupportedOperationException(); }
}
