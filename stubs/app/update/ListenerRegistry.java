// Declares a library type that pasted library code names.
package app.update;

public abstract class ListenerRegistry {
    public app.logging.ThrowingCreator logger;
    public abstract void onResult(app.update.zza a0);
}
