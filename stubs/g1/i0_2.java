// Declares a library type that pasted library code names.
package g1;

public class i0_2 extends g1.m_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static java.lang.String C;
    public static java.lang.String D;
    public static java.lang.String E;
    public static java.lang.String F;
    public static java.lang.String G;
    public static java.lang.String H;
    public static g1.l_2 I;
    public i0_2(android.net.Uri a0, java.lang.String a1, g1.f0_2 a2, g1.a0_2 a3, sa.h1_2 a4, java.lang.String a5, sa.h1_2 a6, java.lang.Object a7, long a8) {}
}
