// Declares a library type that pasted library code names.
package endpoints;

public abstract class EndpointUrl {
    public java.lang.Object location;
    public int priority;
    public int weight;
}
