// Declares a library type that pasted library code names.
package g1;

public class k0_2 extends g1.m_2 {
    public static g1.k0_2 u;
    public static java.lang.String v;
    public static java.lang.String w;
    public static java.lang.String x;
    public static g1.l_2 y;
    public k0_2(g1.j0_2 a0) {}
}
