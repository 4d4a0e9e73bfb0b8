// Declares a library type that pasted library code names.
package continuations;

public class IntentContinuation {
    public IntentContinuation(android.content.Context a0, android.content.Intent a1, boolean a2) {}
}
