// Declares a library type that pasted library code names.
package g1;

public abstract class Rating extends g1.Bundleable {
    public static java.lang.String FIELD_RATING_TYPE;
    public static g1.BundleableCreator CREATOR;
}
