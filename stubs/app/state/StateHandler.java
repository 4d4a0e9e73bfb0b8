// Declares a library type that pasted library code names.
package app.state;

public abstract class StateHandler {
    public static void dispatch(app.state.StateHandler a0, java.lang.Object a1) { throw new UnsupportedOperationException(); }
}
