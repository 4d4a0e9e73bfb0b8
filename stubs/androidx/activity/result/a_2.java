// Declares a library type that pasted library code names.
package androidx.activity.result;

public class a_2 {
    public a_2(android.content.Intent a0, int a1) {}
}
