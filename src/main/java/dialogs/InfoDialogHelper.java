/*
 * Carries only the context it was given, for use by the button handler.
 */
package dialogs;

import android.content.Context;

/** Owner of an info dialog's "don't show again" button (DialogClickHandler default kind). */
public class InfoDialogHelper {
    public final Context context;

    public InfoDialogHelper(Context context) { this.context = context; }
}
