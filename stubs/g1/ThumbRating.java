// Declares a library type that pasted library code names.
package g1;

public class ThumbRating extends g1.Bundleable {
    public static java.lang.String FIELD_RATED;
    public static java.lang.String FIELD_IS_THUMBS_UP;
    public static app.dispatch.ComponentDispatcher CREATOR;
    public ThumbRating(boolean a0) {}
    public ThumbRating() {}
}
