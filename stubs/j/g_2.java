// Declares a library type that pasted library code names.
package j;

public class g_2 implements java.lang.Runnable {
    public g_2(app.version.DispatchHolder a0, j.CascadingMenuInfo a1, j.MenuItemImpl a2, j.MenuBuilder a3, int a4) {}
    public void run() { throw new UnsupportedOperationException(); }
}
