// Declares a library type that pasted library code names.
package d2;

public interface b1_2 {
    boolean c();
    long e();
    long i();
    void m(long a0);
    boolean n(app.azan.LoadingInfo a0);
}
