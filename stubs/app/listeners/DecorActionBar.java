// Declares a library type that pasted library code names.
package app.listeners;

public abstract class DecorActionBar {
    public androidx.appcompat.widget.ActionBarContainer container;
    public boolean contentAnimationsEnabled;
    public android.view.View contentView;
    public java.lang.Object currentAnimation;
    public androidx.appcompat.view.ActionMode deferredMode;
    public androidx.appcompat.view.ActionMode.Callback modeCallback;
    public androidx.appcompat.widget.ActionBarOverlayLayout overlayLayout;
}
