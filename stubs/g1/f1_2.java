// Declares a library type that pasted library code names.
package g1;

public class f1_2 extends g1.m_2 {
    public static java.lang.String v;
    public static java.lang.String w;
    public static app.dispatch.ComponentDispatcher x;
    public f1_2(int a0) {}
    public f1_2(int a0, float a1) {}
}
