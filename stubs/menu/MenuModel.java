// Declares a library type that pasted library code names.
package menu;

public abstract class MenuModel {
    public abstract boolean performItemAction(android.view.MenuItem a0, java.lang.Object a1, int a2);
}
