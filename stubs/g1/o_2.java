// Declares a library type that pasted library code names.
package g1;

public class o_2 extends g1.m_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static java.lang.String C;
    public static java.lang.String D;
    public static java.lang.String E;
    public static g1.l_2 F;
    public static java.lang.String z;
    public o_2(int a0, int a1, int a2, byte[] a3, int a4, int a5) {}
}
