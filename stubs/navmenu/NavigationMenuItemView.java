// Declares a library type that pasted library code names.
package navmenu;

public interface NavigationMenuItemView {
    menu.MenuItemModel getItemData();
}
