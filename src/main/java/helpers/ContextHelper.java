/*
 * Returns a context's application context; a null context throws.
 */
package helpers;

import android.content.Context;

/** The application context of a context. */
public final class ContextHelper {
    public static Context getAppContext(Context context) {
        return context.getApplicationContext();
    }
}
