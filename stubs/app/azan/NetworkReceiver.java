// Declares a library type that pasted library code names.
package app.azan;

public class NetworkReceiver {
    public NetworkReceiver(app.azan.AzanController a0, android.os.Handler a1, app.azan.NetworkListener a2) {}
}
