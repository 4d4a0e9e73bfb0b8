// Declares a library type that pasted library code names.
package app.messaging;

public class ServiceBinding {
    public ServiceBinding(android.content.Context a0) {}
    public tasks.MessagingTask send(android.content.Intent a0) { throw new UnsupportedOperationException(); }
}
