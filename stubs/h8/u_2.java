// Declares a library type that pasted library code names.
package h8;

public class u_2 extends v6.f_2 {
    public static java.lang.String w;
    public static java.lang.String x;
    public static java.lang.String y;
    public static java.lang.String z;
    public u_2(float a0, int a1, int a2, int a3) {}
}
