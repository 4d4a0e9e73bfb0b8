// Declares a library type that pasted library code names.
package app.messaging;

public class StartServiceCallable {
    public StartServiceCallable(android.content.Context a0, android.content.Intent a1) {}
}
