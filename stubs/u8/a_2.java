// Declares a library type that pasted library code names.
package u8;

public abstract class a_2 {
    public static <T> T r(g1.BundleableCreator a0, java.util.ArrayList a1) { throw new UnsupportedOperationException(); }
}
