// Declares a library type that pasted library code names.
package cache;

public class AuthorItem {
    public java.lang.Object patterns;
    public AuthorItem(int a0) {}
    public void put(java.lang.String a0, java.util.regex.Pattern a1) { throw new UnsupportedOperationException(); }
}
