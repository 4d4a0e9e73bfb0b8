// Declares a library type that pasted library code names.
package navmenu;

public abstract class NavMenuAdapter {
    public boolean updateSuspended;
    public abstract void setCheckedItem(menu.MenuItemModel a0);
}
