// Declares a library type that pasted library code names.
package constants;

public abstract class DrmUuids {
    public static java.lang.String PLAYREADY_UUID;
    public static java.lang.Object CLEARKEY_UUID;
}
