// Declares a library type that pasted library code names.
package g1;

public class m1_2 extends g1.m_2 {
    public static java.lang.String w;
    public static java.lang.String x;
    public m1_2(java.lang.String a0, g1.x_2[] a1) {}
}
