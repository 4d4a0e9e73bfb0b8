// Declares a library type that pasted library code names.
package upstream;

/**
 * Constructors ignore arguments; the library's constructor checks position and length and stores
 * them.
 */
public class DataSpec {
    public DataSpec(android.net.Uri a0, long a1, int a2, byte[] a3, java.util.Map a4, long a5, long a6, java.lang.Object a7, int a8, java.lang.Object a9) {}
    public DataSpec(android.net.Uri a0, long a1, int a2, java.lang.Object a3, java.util.Map a4, long a5, long a6, java.lang.Object a7, int a8, java.lang.Object a9) {}
    public DataSpec(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9) {}
    public <T> T toBuilder() { throw new UnsupportedOperationException(); }
}
