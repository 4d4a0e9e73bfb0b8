// Declares a library type that pasted library code names.
package f2;

public abstract class c_2 {
    public static sa.h0_2 s;
}
