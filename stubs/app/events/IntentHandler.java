// Declares a library type that pasted library code names.
package app.events;

public abstract class IntentHandler {
    public abstract void onIntent(android.content.Intent a0);
}
