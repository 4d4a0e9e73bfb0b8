// Declares a library type that pasted library code names.
package diskcache;

public abstract class DiskLruCache {
    public java.io.File directory;
    public int valueCount;
    public static void completeEdit(diskcache.DiskLruCache a0, app.license.LicenseRequestHandler a1, boolean a2) { throw new UnsupportedOperationException(); }
}
