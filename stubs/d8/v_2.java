// Declares a library type that pasted library code names.
package d8;

public class v_2 extends v6.f_2 {
    public static java.lang.String t;
    public static java.lang.String u;
    public v_2(o7.g0_2 a0, java.lang.Object a1) {}
}
