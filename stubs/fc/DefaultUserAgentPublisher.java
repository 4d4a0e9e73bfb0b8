// Declares a library type that pasted library code names.
package fc;

public class DefaultUserAgentPublisher {
    public DefaultUserAgentPublisher(java.util.Set a0, fc.GlobalLibraryVersionRegistrar a1) {}
}
