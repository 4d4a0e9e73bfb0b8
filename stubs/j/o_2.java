// Declares a library type that pasted library code names.
package j;

public abstract class o_2 implements android.view.Menu {
    public abstract void c(boolean a0);
    public abstract j.o_2 k();
}
