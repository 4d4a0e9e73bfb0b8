// Declares a library type that pasted library code names.
package v6;

public interface BundleableCreator {
    v6.Bundleable e(android.os.Bundle a0);
}
