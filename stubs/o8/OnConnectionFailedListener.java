// Declares a library type that pasted library code names.
package o8;

public abstract class OnConnectionFailedListener {
    public abstract void onConnectionFailed(m8.ConnectionResult a0);
}
