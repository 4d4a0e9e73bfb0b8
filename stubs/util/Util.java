// Declares a library type that pasted library code names.
package util;

public abstract class Util {
    public static int sdkInt;
    public static void closeQuietly(mediasource.DataSourceReader a0) { throw new UnsupportedOperationException(); }
}
