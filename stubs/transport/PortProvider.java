// Declares a library type that pasted library code names.
package transport;

public interface PortProvider {
    int getDefaultPort();
}
