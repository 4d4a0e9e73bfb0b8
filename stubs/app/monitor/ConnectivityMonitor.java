// Declares a library type that pasted library code names.
package app.monitor;

public abstract class ConnectivityMonitor {
    public boolean connected;
    public app.requests.MonitorState monitor;
    public static <T> T isConnected(android.content.Context a0) { throw new UnsupportedOperationException(); }
}
