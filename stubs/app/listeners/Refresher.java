// Declares a library type that pasted library code names.
package app.listeners;

public abstract class Refresher {
    public abstract void refresh();
}
