// Declares a library type that pasted library code names.
package t5;

public abstract class m_2 {
    public static t5.k_2 a;
}
