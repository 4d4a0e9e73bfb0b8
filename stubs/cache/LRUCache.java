// Declares a library type that pasted library code names.
package cache;

public class LRUCache {
    public java.lang.Object patterns;
    public LRUCache(int a0) {}
    public void put(java.lang.String a0, java.util.regex.Pattern a1) { throw new UnsupportedOperationException(); }
}
