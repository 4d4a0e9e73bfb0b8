// Declares a library type that pasted library code names.
package app.listeners;

public abstract class WindowDelegate {
    public androidx.appcompat.view.ActionMode actionMode;
    public android.widget.PopupWindow actionModePopup;
    public android.view.View actionModeView;
    public app.listeners.DelegateCallback appCallback;
    public androidx.core.view.ViewPropertyAnimatorCompat fadeAnimation;
    public java.lang.Runnable showActionModePopup;
    public androidx.appcompat.widget.ActionBarOverlayLayout subDecor;
    public android.view.Window window;
    public abstract void afterActionModeDestroyed();
}
