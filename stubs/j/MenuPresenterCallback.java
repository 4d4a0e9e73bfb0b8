// Declares a library type that pasted library code names.
package j;

public interface MenuPresenterCallback {
    void onCloseMenu(j.MenuBuilder a0, boolean a1);
    boolean onOpenSubMenu(j.MenuBuilder a0);
}
