// Declares a library type that pasted library code names.
package k7;

public interface h_2 {
    void b(java.lang.Object a0);
}
