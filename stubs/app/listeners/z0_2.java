// Declares a library type that pasted library code names.
package app.listeners;

public abstract class z0_2 {
    public app.listeners.z0_2.Decor f;
    public android.view.Window.Callback g;
    public static class Decor { public widget.Toolbar a; }
}
