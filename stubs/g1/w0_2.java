// Declares a library type that pasted library code names.
package g1;

public class w0_2 extends g1.m_2 {
    public static java.lang.String u;
    public static app.dispatch.ComponentDispatcher v;
    public w0_2(float a0) {}
    public w0_2() {}
}
