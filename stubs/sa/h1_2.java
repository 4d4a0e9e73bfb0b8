// Declares a library type that pasted library code names.
package sa;

public abstract class h1_2 extends sa.k0_2 implements sa.p0_2 {
    public static sa.h1_2 v;
}
