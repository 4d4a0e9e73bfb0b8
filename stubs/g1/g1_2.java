// Declares a library type that pasted library code names.
package g1;

public class g1_2 extends g1.m_2 {
    public static java.lang.String u;
    public static java.lang.String v;
    public static java.lang.String w;
    public g1_2(int a0, int a1, int a2) {}
}
