// Declares a library type that pasted library code names.
package mediautil;

public abstract class MediaUtil {
    public static int sdkInt;
    public static void closeQuietly(mediasource.DataSourceReader a0) { throw new UnsupportedOperationException(); }
    public static <T> T encodeToString(java.lang.Object a0) { throw new UnsupportedOperationException(); }
}
