// Declares a library type that pasted library code names.
package app.azan;

public class NetworkReceiver extends android.content.BroadcastReceiver {
    public NetworkReceiver(app.azan.AzanController a0, android.os.Handler a1, app.azan.NetworkListener a2) {}
    public void onReceive(android.content.Context a0, android.content.Intent a1) { throw new UnsupportedOperationException(); }
}
