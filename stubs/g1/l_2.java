// Declares a library type that pasted library code names.
package g1;

public interface l_2 {
    g1.m_2 e_4(android.os.Bundle a0);
}
