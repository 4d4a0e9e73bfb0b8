// Declares a library type that pasted library code names.
package g1;

public class h0_2 extends g1.m_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static g1.l_2 C;
    public static g1.h0_2 w;
    public static java.lang.String x;
    public static java.lang.String y;
    public static java.lang.String z;
    public h0_2(long a0, long a1, long a2, float a3, float a4) {}
}
