// Declares a library type that pasted library code names.
package compat;

public abstract class CompatUtils {
    public static <T> T beginObjectHeader(android.os.Parcel a0, int a1) { throw new UnsupportedOperationException(); }
    public static void finishObjectHeader(android.os.Parcel a0, int a1) { throw new UnsupportedOperationException(); }
    public static void writeBundle(android.os.Parcel a0, int a1, android.os.Bundle a2) { throw new UnsupportedOperationException(); }
}
