/*
 * Removes the held dialog from the fragment's dialogs list when that dialog is dismissed.
 */
package ui.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** Forgets a settings dialog once it is dismissed. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CameraSettingsFragment fragment;
    public final AlertDialog dialog;
    public final int kind;

    public DialogDismissListener(CameraSettingsFragment fragment, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // Removes the stored instance rather than the argument; removing a dialog that is no
        // longer in the list leaves the list unchanged.
        fragment.dialogs.remove(dialog);
    }
}
