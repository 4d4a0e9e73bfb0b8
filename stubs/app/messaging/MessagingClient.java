// Declares a library type that pasted library code names.
package app.messaging;

public abstract class MessagingClient {
    public abstract android.content.Context getContext();
    public abstract boolean isReady();
}
