// Declares a library type that pasted library code names.
package app.netstate;

public abstract class ConnectivityListener {
    public static void notifyState(int a0, app.netstate.ConnectivityListener a1) { throw new UnsupportedOperationException(); }
}
