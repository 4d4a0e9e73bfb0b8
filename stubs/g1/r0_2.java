// Declares a library type that pasted library code names.
package g1;

public class r0_2 extends g1.m_2 {
    public static java.lang.String A0;
    public static java.lang.String B0;
    public static java.lang.String C0;
    public static java.lang.String D0;
    public static java.lang.String E0;
    public static java.lang.String F0;
    public static java.lang.String G0;
    public static g1.l_2 H0;
    public static g1.r0_2 Z;
    public static java.lang.String a0;
    public static java.lang.String b0;
    public static java.lang.String c0;
    public static java.lang.String d0;
    public static java.lang.String e0;
    public static java.lang.String f0;
    public static java.lang.String g0;
    public static java.lang.String h0;
    public static java.lang.String i0;
    public static java.lang.String j0;
    public static java.lang.String k0;
    public static java.lang.String l0;
    public static java.lang.String m0;
    public static java.lang.String n0;
    public static java.lang.String o0;
    public static java.lang.String p0;
    public static java.lang.String q0;
    public static java.lang.String r0;
    public static java.lang.String s0;
    public static java.lang.String t0;
    public static java.lang.String u0;
    public static java.lang.String v0;
    public static java.lang.String w0;
    public static java.lang.String x0;
    public static java.lang.String y0;
    public static java.lang.String z0;
    public r0_2(g1.q0_2 a0) {}
}
