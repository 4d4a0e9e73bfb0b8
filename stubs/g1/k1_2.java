// Declares a library type that pasted library code names.
package g1;

public class k1_2 extends g1.m_2 {
    public java.lang.Object C;
    public static java.lang.Object J;
    public static java.lang.String L;
    public static java.lang.String M;
    public static java.lang.String N;
    public static java.lang.String O;
    public static java.lang.String P;
    public static java.lang.String Q;
    public static java.lang.String R;
    public static java.lang.String S;
    public static java.lang.String T;
    public static java.lang.String U;
    public static java.lang.String V;
    public static java.lang.String W;
    public static java.lang.String X;
    public void b(java.lang.Object a0, g1.o0_2 a1, java.lang.Object a2, long a3, long a4, long a5, boolean a6, boolean a7, g1.h0_2 a8, long a9, long a10, int a11, int a12, long a13) { throw new UnsupportedOperationException(); }
}
