// Declares a library type that pasted library code names.
package viewsupport;

public abstract class ViewSupport {
    public static viewsupport.PropertyAnimation animate(android.view.View a0) { throw new UnsupportedOperationException(); }
}
