// Declares a library type that pasted library code names.
package navbar;

public abstract class NavBarMenuView {
    public menu.MenuModel menu;
    public java.lang.Object presenter;
}
