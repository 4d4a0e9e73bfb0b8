// Declares a library type that pasted library code names.
package p7;

public class b_2 extends v6.f_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static java.lang.String y;
    public static java.lang.String z;
    public b_2(p7.a_2[] a0, long a1, long a2, int a3) {}
}
