// Declares a library type that pasted library code names.
package channel;

public abstract class ConnectionSpec {
    public channel.ConnectionSpec.Protocol protocol;
    public enum Protocol { PLAINTEXT, TLS }
}
