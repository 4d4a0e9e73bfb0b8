// Declares a library type that pasted library code names.
package g1;

public class PercentageRating extends g1.Bundleable {
    public static java.lang.String FIELD_PERCENT;
    public static app.dispatch.ComponentDispatcher CREATOR;
    public PercentageRating(float a0) {}
    public PercentageRating() {}
}
