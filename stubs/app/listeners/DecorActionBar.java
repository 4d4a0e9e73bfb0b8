// Declares a library type that pasted library code names.
package app.listeners;

public abstract class DecorActionBar {
    public androidx.appcompat.widget.ActionBarContainer container;
    public boolean contentAnimationsEnabled;
    public android.view.View contentView;
    public java.lang.Object currentAnimation;
    public actionmode.ActionModeSession deferredMode;
    public actionmode.ActionModeCallback modeCallback;
    public androidx.appcompat.widget.ActionBarOverlayLayout overlayLayout;
}
