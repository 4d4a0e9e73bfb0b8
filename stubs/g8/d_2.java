// Declares a library type that pasted library code names.
package g8;

public interface d_2 {
    void c(java.lang.Object a0);
}
