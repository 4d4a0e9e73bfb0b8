// Declares a library type that pasted library code names.
package factories;

public interface ValueFactory {
    java.lang.Object get();
}
