// Declares a library type that pasted library code names.
package app.update;

public abstract class ListenerRegistry {
    public app.logging.ThrowingCreator logger;
}
