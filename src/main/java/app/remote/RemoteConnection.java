/*
 * Holds an activity plus connection, pending and servicesDiscovered state, with no behaviour of
 * its own.
 */
package app.remote;

import android.app.Activity;

/** The Bluetooth remote connection the camera screen listens to (MultiReceiver's default kind). */
public class RemoteConnection {
    public final Activity activity;
    public Object connection, pending;
    public boolean servicesDiscovered;

    public RemoteConnection(Activity activity) { this.activity = activity; }
}
