// Declares a library type that pasted library code names.
package p8;

public interface b_2 {
    java.lang.Object A();
    void a(m8.ConnectionResult a0);
    java.lang.Object b();
    void h();
}
