// Declares a library type that pasted library code names.
package t5;

public abstract class k_2 {
}
