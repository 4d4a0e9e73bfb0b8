// Declares a library type that pasted library code names.
package k;

public abstract class n_2 {
    public java.lang.Object P;
    public java.lang.Object t;
    public j.MenuPresenterCallback v;
    public abstract boolean e();
}
