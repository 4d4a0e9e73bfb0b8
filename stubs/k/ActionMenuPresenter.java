// Declares a library type that pasted library code names.
package k;

public abstract class ActionMenuPresenter {
    public java.lang.Object mOpenSubMenuId;
    public java.lang.Object mMenu;
    public j.MenuPresenterCallback mCallback;
    public abstract boolean isOverflowMenuShowing();
}
