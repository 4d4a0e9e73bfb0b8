// Declares a library type that pasted library code names.
package app.media.util;

public abstract class NetworkStateNotifier {
    public static void notifyState(app.media.util.NetworkStateNotifier a0, int a1) { throw new UnsupportedOperationException(); }
}
