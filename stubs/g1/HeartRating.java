// Declares a library type that pasted library code names.
package g1;

public class HeartRating extends g1.Bundleable {
    public static java.lang.String FIELD_RATED;
    public static java.lang.String FIELD_IS_HEART;
    public static app.dispatch.ComponentDispatcher CREATOR;
    public HeartRating(boolean a0) {}
    public HeartRating() {}
}
