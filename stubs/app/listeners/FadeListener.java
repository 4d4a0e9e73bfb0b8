// Declares a library type that pasted library code names.
package app.listeners;

public class FadeListener extends androidx.core.view.ViewPropertyAnimatorListenerAdapter {
    public FadeListener(int a0, app.listeners.ActionModeCallbackWrapper a1) {}
}
