// Declares a library type that pasted library code names.
package app.media.util;

public abstract class PlatformInfo {
    public static int SDK_INT;
}
