// Declares a library type that pasted library code names.
package androidx.activity.result;

public class ActivityResultData {
    public ActivityResultData(android.content.Intent a0, int a1) {}
}
