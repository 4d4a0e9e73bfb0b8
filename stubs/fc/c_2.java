// Declares a library type that pasted library code names.
package fc;

public class c_2 {
    public static fc.c_2 t;
    public c_2(int a0) {}
}
