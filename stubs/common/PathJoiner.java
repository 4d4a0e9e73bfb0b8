// Declares a library type that pasted library code names.
package common;

public abstract class PathJoiner {
    public static <T> T concat(java.lang.StringBuilder a0, java.lang.String a1, java.lang.String a2) { throw new UnsupportedOperationException(); }
    public static void finishActivity(android.app.Activity a0) { throw new UnsupportedOperationException(); }
}
