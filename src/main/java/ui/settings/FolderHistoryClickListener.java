/*
 * Button and cancel listener for a clear-history prompt: only kind 1 acts, clearing the menu's
 * folder history and then refreshing the activity's folder list so the emptied history shows.
 */
package ui.settings;

import android.content.DialogInterface;

/** Clear-folder-history confirmation: 1 = yes (clears the history), 0 = no, 2 = cancelled. */
public final class FolderHistoryClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final FolderMenuClickListener menu;
    public final int kind;

    public FolderHistoryClickListener(FolderMenuClickListener menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            menu.folders.clearFolderHistory();
            menu.activity.updateFolderList(true);
        }
    }

    /**
     * Cancelling changes nothing.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
