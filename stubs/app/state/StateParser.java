// Declares a library type that pasted library code names.
package app.state;

public abstract class StateParser {
    public static <T> T parse(android.content.Context a0, android.content.Intent a1) { throw new UnsupportedOperationException(); }
}
