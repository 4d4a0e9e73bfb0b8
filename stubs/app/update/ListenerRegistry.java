// Declares a library type that pasted library code names.
package app.update;

public abstract class ListenerRegistry {
    public app.logging.Logger logger;
    public abstract void onResult(app.update.InstallState a0);
}
