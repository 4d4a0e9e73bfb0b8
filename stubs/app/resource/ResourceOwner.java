// Declares a library type that pasted library code names.
package app.resource;

public abstract class ResourceOwner {
    public java.util.function.Consumer<Object> resource;
    public java.lang.Object value;
}
