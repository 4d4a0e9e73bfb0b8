// Declares a library type that pasted library code names.
package pa;

public interface a_2 {
}
