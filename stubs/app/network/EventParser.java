// Declares a library type that pasted library code names.
package app.network;

public abstract class EventParser {
    public static <T> T parse(android.content.Context a0, android.content.Intent a1) { throw new UnsupportedOperationException(); }
}
