// Declares a library type that pasted library code names.
package app.scheduler;

public abstract class StateChecker {
    public abstract void check();
}
