// Declares a library type that pasted library code names.
package g1;

public abstract class c0_2 {
    public static java.lang.String A;
    public static java.lang.String B;
    public static g1.l_2 C;
    public long r;
    public long s;
    public boolean t;
    public boolean u;
    public boolean v;
    public static g1.c0_2 w;
    public static java.lang.String x;
    public static java.lang.String y;
    public static java.lang.String z;
}
