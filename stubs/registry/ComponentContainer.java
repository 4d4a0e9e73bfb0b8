// Declares a library type that pasted library code names.
package registry;

public abstract class ComponentContainer {
    public abstract <T> T get(components.Qualified a0);
}
