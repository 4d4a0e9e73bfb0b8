// Declares a library type that pasted library code names.
package app.messaging;

public abstract class NetworkStateEncoder {
    public static app.messaging.NetworkStateEncoder INSTANCE;
}
