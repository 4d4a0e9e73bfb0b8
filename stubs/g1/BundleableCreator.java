// Declares a library type that pasted library code names.
package g1;

public interface BundleableCreator {
    g1.Bundleable fromBundle(android.os.Bundle a0);
}
