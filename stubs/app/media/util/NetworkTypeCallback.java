// Declares a library type that pasted library code names.
package app.media.util;

public class NetworkTypeCallback extends android.telephony.TelephonyCallback {
    public NetworkTypeCallback(int a0, app.media.util.NetworkStateNotifier a1) {}
    public NetworkTypeCallback(int a0, app.netstate.ConnectivityListener a1) {}
}
