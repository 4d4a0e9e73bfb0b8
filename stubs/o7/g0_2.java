// Declares a library type that pasted library code names.
package o7;

public class g0_2 extends v6.f_2 {
    public static java.lang.String w;
    public static java.lang.String x;
    public static v6.e_2 y;
    public g0_2(java.lang.String a0, v6.d0_2[] a1) {}
}
