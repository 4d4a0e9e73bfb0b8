// Declares a library type that pasted library code names.
package viewsupport;

public abstract class ViewUpdates {
    public static void refresh(androidx.appcompat.widget.ActionBarOverlayLayout a0) { throw new UnsupportedOperationException(); }
}
