// Declares a library type that pasted library code names.
package components;

public interface ComponentFactory {
    java.lang.Object create(registry.ComponentContainer a0);
}
