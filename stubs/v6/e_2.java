// Declares a library type that pasted library code names.
package v6;

public interface e_2 {
    v6.f_2 e(android.os.Bundle a0);
}
