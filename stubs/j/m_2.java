// Declares a library type that pasted library code names.
package j;

public interface m_2 {
    java.lang.Object A();
    boolean B(j.MenuBuilder a0, android.view.MenuItem a1);
    long C(long a0);
    void D(int a0);
    q5.ModelLoader F(q5.MultiModelLoaderFactory a0);
    boolean H(g3.a_2 a0, long a1);
    void I(long a0);
    sa.p0_2 a(long a0);
    void b(int a0);
    void clear();
    java.lang.Object d();
    void h();
    boolean p(android.view.View a0);
    void q(j.MenuBuilder a0, android.view.MenuItem a1);
    void r(d2.SequenceableLoader a0);
    long s(long a0);
    int u(java.lang.Object a0);
    k5.AssetPathFetcher v(android.content.res.AssetManager a0, java.lang.String a1);
    boolean w(java.lang.Object a0);
    void y(j.MenuBuilder a0, j.MenuItemImpl a1);
    void z(j.MenuBuilder a0);
}
