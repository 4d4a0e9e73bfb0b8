package helpers;

import android.content.Context;

/** Short helpers the app's code calls under this name. */
public final class PathJoiner {
    public static Context getAppContext(Context context) {
        return context.getApplicationContext();
    }
}
