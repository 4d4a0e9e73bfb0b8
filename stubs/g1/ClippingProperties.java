// Declares a library type that pasted library code names.
package g1;

public class ClippingProperties extends g1.Bundleable {
    public static g1.ClippingProperties UNSET;
    public ClippingProperties(g1.ClippingConfigurationBuilder a0) {}
}
