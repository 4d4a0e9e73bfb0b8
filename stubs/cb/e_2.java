// Declares a library type that pasted library code names.
package cb;

public interface e_2 {
    java.lang.Object a(k.e4_2 a0);
}
