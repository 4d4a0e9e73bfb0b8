// Declares a library type that pasted library code names.
package d8;

public class j_2 extends v6.f_2 {
    public static java.lang.String u;
    public static java.lang.String v;
    public static java.lang.String w;
    public j_2(int a0, int a1, int[] a2) {}
}
