// Declares a library type that pasted library code names.
package app.messaging;

public abstract class ClientEventEncoder {
    public static app.messaging.ClientEventEncoder INSTANCE;
}
