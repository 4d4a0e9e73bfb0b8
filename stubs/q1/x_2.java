// Declares a library type that pasted library code names.
package q1;

public class x_2 {
    public x_2(j1.b_2 a0) {}
}
