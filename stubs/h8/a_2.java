// Declares a library type that pasted library code names.
package h8;

public class a_2 extends v6.f_2 {
    public static java.lang.String A;
    public static java.lang.String x;
    public static java.lang.String y;
    public static java.lang.String z;
    public a_2(int a0, int a1, int a2, byte[] a3) {}
}
