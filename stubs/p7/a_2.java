// Declares a library type that pasted library code names.
package p7;

public class a_2 extends v6.f_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static java.lang.String C;
    public static java.lang.String D;
    public static java.lang.String E;
    public static java.lang.String F;
    public static java.lang.String G;
    public static v6.e_2 H;
    public static java.lang.String z;
    public a_2(long a0, int a1, int a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, long a6, boolean a7) {}
}
