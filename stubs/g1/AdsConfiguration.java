// Declares a library type that pasted library code names.
package g1;

public class AdsConfiguration extends g1.Bundleable {
    public static java.lang.String FIELD_AD_TAG_URI;
    public static g1.BundleableCreator CREATOR;
    public AdsConfiguration(w4.AdsConfigurationBuilder a0) {}
}
