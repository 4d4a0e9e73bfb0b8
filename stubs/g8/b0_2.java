// Declares a library type that pasted library code names.
package g8;

public abstract class b0_2 {
    public static int a;
}
