// Declares a library type that pasted library code names.
package menu;

public abstract class MenuItemModel {
    public abstract boolean collapseActionView();
    public abstract boolean isCheckable();
    public abstract void setChecked(boolean a0);
}
