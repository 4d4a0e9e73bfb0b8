// Declares a library type that pasted library code names.
package content;

public abstract class PermissionHelper {
    public static java.lang.Object lock;
}
