// Declares a library type that pasted library code names.
package fc;

public class b_2 {
    public b_2(java.util.Set a0, fc.c_2 a1) {}
}
