// Declares a library type that pasted library code names.
package j;

public abstract class j0_2 extends j.o_2 {
    public j.r_2 A;
}
