// Declares a library type that pasted library code names.
package g1;

public class a0_2 extends g1.m_2 {
    public static java.lang.String t;
    public static g1.l_2 u;
    public a0_2(w4.e_2 a0) {}
}
