// Declares a library type that pasted library code names.
package menu;

public abstract class MenuItemModel {
    public abstract <T> T collapseActionView();
    public abstract <T> T isCheckable();
    public abstract void setChecked(boolean a0);
}
