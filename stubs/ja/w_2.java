// Declares a library type that pasted library code names.
package ja;

public interface w_2 {
    int d(java.lang.Object a0);
}
