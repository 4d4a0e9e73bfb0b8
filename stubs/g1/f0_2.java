// Declares a library type that pasted library code names.
package g1;

public class f0_2 extends g1.m_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static java.lang.String C;
    public static java.lang.String D;
    public static java.lang.String E;
    public static java.lang.String F;
    public static java.lang.String G;
    public static g1.l_2 H;
    public static java.lang.String z;
    public f0_2(g1.e0_2 a0) {}
}
