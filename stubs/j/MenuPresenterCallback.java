// Declares a library type that pasted library code names.
package j;

public interface MenuPresenterCallback {
    void o(j.MenuBuilder a0, boolean a1);
    boolean x(j.MenuBuilder a0);
}
