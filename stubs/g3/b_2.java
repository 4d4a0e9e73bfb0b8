// Declares a library type that pasted library code names.
package g3;

public abstract class b_2 {
    public static sa.w_2 t;
}
