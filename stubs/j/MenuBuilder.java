// Declares a library type that pasted library code names.
package j;

public abstract class MenuBuilder implements android.view.Menu {
    public abstract void close(boolean a0);
    public abstract j.MenuBuilder getRootMenu();
}
