// Declares a library type that pasted library code names.
package navmenu;

public abstract class NavMenuAdapter {
    public boolean updateSuspended;
    public abstract void setCheckedItem(androidx.appcompat.view.menu.MenuItemImpl a0);
}
