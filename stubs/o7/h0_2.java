// Declares a library type that pasted library code names.
package o7;

public class h0_2 extends v6.f_2 {
    public static java.lang.String v;
    public h0_2(o7.g0_2[] a0) {}
    public h0_2() {}
}
