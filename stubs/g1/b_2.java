// Declares a library type that pasted library code names.
package g1;

public class b_2 extends g1.m_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static java.lang.String C;
    public static g1.l_2 D;
    public static g1.b_2 x;
    public static java.lang.String z;
    public b_2(java.lang.Object a0, g1.a_2[] a1, long a2, long a3, int a4) {}
}
