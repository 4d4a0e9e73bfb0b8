// Declares a library type that pasted library code names.
package g1;

public class j1_2 extends g1.m_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static java.lang.String C;
    public static java.lang.String y;
    public static java.lang.String z;
    public void k(java.lang.Object a0, java.lang.Object a1, int a2, long a3, long a4, g1.b_2 a5, boolean a6) { throw new UnsupportedOperationException(); }
}
