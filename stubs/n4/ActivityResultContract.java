// Declares a library type that pasted library code names.
package n4;

public abstract class ActivityResultContract {
    public abstract android.content.Intent createIntent(android.content.Context a0, java.lang.Object a1);
    public abstract java.lang.Object parseResult(android.content.Intent a0, int a1);
}
