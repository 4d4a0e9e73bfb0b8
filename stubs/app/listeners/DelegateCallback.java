// Declares a library type that pasted library code names.
package app.listeners;

public abstract class DelegateCallback {
    public abstract void onActionModeFinished();
}
