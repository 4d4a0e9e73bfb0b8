// Declares a library type that pasted library code names.
package u8;

public abstract class BundleableUtil {
    public static <T> T fromBundleList(g1.BundleableCreator a0, java.util.ArrayList a1) { throw new UnsupportedOperationException(); }
}
