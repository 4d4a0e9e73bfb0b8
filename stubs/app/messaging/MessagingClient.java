// Declares a library type that pasted library code names.
package app.messaging;

public abstract class MessagingClient {
    public abstract <T> T getContext();
    public abstract <T> T isReady();
}
