// Declares a library type that pasted library code names.
package g1;

public class o0_2 extends g1.m_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static java.lang.String C;
    public static java.lang.String D;
    public static g1.l_2 E;
    public static g1.o0_2 x;
    public static java.lang.String y;
    public static java.lang.String z;
    public o0_2(java.lang.String a0, g1.d0_2 a1, g1.i0_2 a2, g1.h0_2 a3, g1.r0_2 a4, g1.k0_2 a5) {}
}
