// Declares a library type that pasted library code names.
package j;

public interface c0_2 {
    void o(j.o_2 a0, boolean a1);
    boolean x(j.o_2 a0);
}
