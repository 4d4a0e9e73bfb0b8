/*
 * Folder chooser that passes the chosen file, as a file URI, to the activity's restoreSettings and
 * then closes; the host activity must be a MainActivity.
 */
package ui.settings;

import android.net.Uri;

import java.io.File;

import dialogs.FolderChooserDialog;
import in.soltetor.nfa.MainActivity;

/** Picks a settings backup (backups/*.xml) and restores it (CallbackHandler.restoreSettings). */
public class BackupDirectoryChooser extends FolderChooserDialog {
    public final int kind;

    public BackupDirectoryChooser() { this(0); }

    public BackupDirectoryChooser(int kind) { this.kind = kind; }

    @Override
    public void onFileChosen(File file) {
        ((MainActivity) getActivity()).callbackHandler.restoreSettings(Uri.fromFile(file));
        dismiss();
    }
}
