// Declares a library type that pasted library code names.
package mediaconstants;

public abstract class DrmUuidsAlt {
    public static java.lang.String PRIMARY;
    public static java.lang.Object SECONDARY;
}
