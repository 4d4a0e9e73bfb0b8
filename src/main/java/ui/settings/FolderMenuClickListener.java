/*
 * Maps a tap in the save-folder dialog to one of three actions by comparing the tapped index with
 * the two special positions given at construction. The clear-history item opens a yes/no
 * confirmation, whose yes, no and cancel go to FolderHistoryClickListener with modes 1, 0 and 2.
 * The reset item switches the SAF setting. Any other index picks a history entry, saves it as the
 * save location, and refreshes the view and folder list.
 */
package ui.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;

import history.FolderHistory;

import java.io.File;

/**
 * Handles clicks in the dialog for choosing a save folder.
 */
public final class FolderMenuClickListener implements DialogInterface.OnClickListener {
  public final int clearHistoryItem;
  public final int resetLocationItem;
  public final FolderHistory folders;
  public final MainActivity activity;

  public FolderMenuClickListener(MainActivity activity, int clearHistoryItem, int resetLocationItem, FolderHistory folders) {
    this.activity = activity;
    this.clearHistoryItem = clearHistoryItem;
    this.resetLocationItem = resetLocationItem;
    this.folders = folders;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if( which == clearHistoryItem ) {
      new AlertDialog.Builder(activity)
          .setIcon(android.R.drawable.ic_dialog_alert)
          .setTitle(R.string.clear_folder_history)
          .setMessage(R.string.clear_folder_history_question)
          .setPositiveButton(android.R.string.yes, new FolderHistoryClickListener(this,1))
          .setNegativeButton(android.R.string.no, new FolderHistoryClickListener(this,0))
          .setOnCancelListener(new FolderHistoryClickListener(this,2))
          .show();
    }
    else if( which == resetLocationItem ) {
      // If SAF is in use it is turned off; otherwise SAF is requested, so this item flips between
      // the two storage modes.
      if( activity.applicationInterface.storageUtils.isUsingSAF() ) {
        activity.setSaveLocationSAF(false);
      }
      else {
        activity.requestSAF();
      }
    }
    else {
      // An index outside the history skips the save but still reaches the refresh below.
      if( which >= 0 && which < folders.getHistorySize() ) {
        which = folders.getHistorySize() - 1 - which; // list is stored in order most-recent-last
        // The dialog lists entries newest first, so with three entries a tap on index 0 reads
        // history index 2.
        String new_folder = folders.history.get(which);
        String toast_string = new_folder;

        // Under SAF the stored entry is a tree URI string; the message shows its file path when
        // one can be resolved, and the raw string otherwise.
        if(activity.applicationInterface.storageUtils.isUsingSAF()) {
          final File actual_folder = activity.applicationInterface.storageUtils.getFileFromTreeUriPath(
              true, Uri.parse(new_folder));
          if( actual_folder != null ) {
            toast_string = actual_folder.getAbsolutePath();
          }
        }

        activity.messenger.show(
            null,activity.getResources().getString(R.string.changed_save_location) + "\n" + toast_string,
            false);
        SharedPreferences.Editor editor = activity
            .getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE).edit();
        // The key depends on the current storage mode, so SAF and non-SAF locations are kept
        // apart.
        editor.putString(activity.applicationInterface.storageUtils.isUsingSAF() ? "preference_save_location_saf" : "preference_save_location", new_folder);
        editor.apply();
        this.folders.addToHistory(new_folder,true);
      }
      activity.refreshView();
      activity.updateFolderList(true);
    }
  }
}
