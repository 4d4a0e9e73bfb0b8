// Declares a library type that pasted library code names.
package g1;

public abstract class e1_2 extends g1.m_2 {
    public static java.lang.String r;
    public static g1.l_2 s;
}
