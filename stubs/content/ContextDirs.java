// Declares a library type that pasted library code names.
package content;

public abstract class ContextDirs {
    public static <T> T getNoBackupFilesDir(android.content.Context a0) { throw new UnsupportedOperationException(); }
}
