// Declares a library type that pasted library code names.
package cb;

public abstract class Component {
    public cb.ComponentFactory factory;
}
