// Declares a library type that pasted library code names.
package app.listeners;

public abstract class ToolbarActionBar {
    public app.listeners.ToolbarActionBar.ToolbarWrapper decorToolbar;
    public android.view.Window.Callback windowCallback;
    public static class ToolbarWrapper { public widget.Toolbar toolbar; }
}
