// Declares a library type that pasted library code names.
package app.network;

public abstract class EventHandler {
    public static void dispatch(app.network.EventHandler a0, java.lang.Object a1) { throw new UnsupportedOperationException(); }
}
