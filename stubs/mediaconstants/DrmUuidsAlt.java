// Declares a library type that pasted library code names.
package mediaconstants;

public abstract class DrmUuidsAlt {
    public static java.lang.String PLAYREADY_UUID;
    public static java.lang.Object CLEARKEY_UUID;
}
