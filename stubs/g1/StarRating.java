// Declares a library type that pasted library code names.
package g1;

public class StarRating extends g1.Bundleable {
    public static java.lang.String FIELD_MAX_STARS;
    public static java.lang.String FIELD_STAR_RATING;
    public static app.dispatch.ComponentDispatcher CREATOR;
    public StarRating(int a0) {}
    public StarRating(int a0, float a1) {}
}
