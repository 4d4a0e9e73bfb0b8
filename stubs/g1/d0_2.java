// Declares a library type that pasted library code names.
package g1;

public class d0_2 extends g1.m_2 {
    public static g1.d0_2 D;
    public d0_2(g1.b0_2 a0) {}
}
