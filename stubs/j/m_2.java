// Declares a library type that pasted library code names.
package j;

public interface m_2 {
    java.lang.Object A();
    boolean B(j.o_2 a0, android.view.MenuItem a1);
    long C(long a0);
    void D(int a0);
    q5.w_2 F(q5.c0_2 a0);
    boolean H(g3.CuesWithTiming a0, long a1);
    void I(long a0);
    sa.ImmutableList a(long a0);
    void b(int a0);
    void clear();
    java.lang.Object d();
    void h();
    boolean p(android.view.View a0);
    void q(j.o_2 a0, android.view.MenuItem a1);
    void r(d2.b1_2 a0);
    long s(long a0);
    int u(java.lang.Object a0);
    k5.k_2 v(android.content.res.AssetManager a0, java.lang.String a1);
    boolean w(java.lang.Object a0);
    void y(j.o_2 a0, j.r_2 a1);
    void z(j.o_2 a0);
}
