// Declares a library type that pasted library code names.
package sa;

public abstract class m1_2 {
    public static sa.s0_2 x;
}
