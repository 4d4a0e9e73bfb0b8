// Declares a library type that pasted library code names.
package app.listeners;

public class FadeListener {
    public FadeListener(int a0, app.listeners.ActionModeCallbackWrapper a1) {}
}
