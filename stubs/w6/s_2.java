// Declares a library type that pasted library code names.
package w6;

public class s_2 {
    public s_2(g8.a_2 a0) {}
}
