// Declares a library type that pasted library code names.
package e6;

public interface FactoryPoolsFactory {
}
