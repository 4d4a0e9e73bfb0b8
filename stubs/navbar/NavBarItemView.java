// Declares a library type that pasted library code names.
package navbar;

public interface NavBarItemView {
    menu.MenuItemModel getItemData();
}
