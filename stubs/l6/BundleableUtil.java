// Declares a library type that pasted library code names.
package l6;

public abstract class BundleableUtil {
    public static sa.ImmutableCollection fromBundleList(java.lang.Object a0, java.util.ArrayList a1) { throw new UnsupportedOperationException(); }
}
