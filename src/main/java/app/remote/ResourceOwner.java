package app.remote;

import android.app.Activity;

/** The Bluetooth remote connection the camera screen listens to (MultiReceiver's default kind). */
public class ResourceOwner {
    public final Activity activity;
    public Object connection, pending;
    public boolean servicesDiscovered;

    public ResourceOwner(Activity activity) { this.activity = activity; }
}
