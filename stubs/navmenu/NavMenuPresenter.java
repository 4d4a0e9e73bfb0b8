// Declares a library type that pasted library code names.
package navmenu;

public abstract class NavMenuPresenter {
    public navmenu.NavMenuAdapter adapter;
    public menu.MenuModel menu;
    public abstract void updateMenuView(boolean a0);
}
