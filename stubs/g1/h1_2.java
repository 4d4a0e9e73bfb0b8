// Declares a library type that pasted library code names.
package g1;

public class h1_2 extends g1.m_2 {
    public static java.lang.String v;
    public static java.lang.String w;
    public static app.dispatch.ComponentDispatcher x;
    public h1_2(boolean a0) {}
    public h1_2() {}
}
