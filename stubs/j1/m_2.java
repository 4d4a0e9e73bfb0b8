// Declares a library type that pasted library code names.
package j1;

public interface m_2 {
}
