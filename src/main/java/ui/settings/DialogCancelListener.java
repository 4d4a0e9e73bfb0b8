/*
 * Listener for a dialog's negative button and for its cancel; both callbacks do nothing, so
 * closing the dialog changes no state.
 */
package ui.settings;

import android.content.DialogInterface;

/**
 * "No" and cancel of the muezzin confirm dialogs (kinds 5/9 delete, 6/10 reset): the dialog just
 * closes and nothing is sent.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final int kind;
    public final Object owner;

    public DialogCancelListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * AlertDialog closes itself after a button click, so nothing more is needed here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
