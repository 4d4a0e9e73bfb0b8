// Declares a library type that pasted library code names.
package navmenu;

public abstract class NavMenuPresenter {
    public navmenu.NavMenuAdapter adapter;
    public java.lang.Object menu;
    public abstract void updateMenuView(boolean a0);
}
