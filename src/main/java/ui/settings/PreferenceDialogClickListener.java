/*
 * Acts on a dialog button by action code. 0 opens the privacy policy page with a VIEW intent. Any
 * other code opens a chooser on the same backups folder that mode 0 of DialogConfirmListener
 * writes to, filtered to .xml files. Which button was pressed is not read.
 */
package ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import in.soltetor.nfa.MainActivity;

import java.io.File;

/**
 * Handles button clicks in the privacy policy and restore settings dialogs.
 */
public final class PreferenceDialogClickListener implements DialogInterface.OnClickListener {
  public final int action;
  public final CameraSettingsFragment fragment;

  public PreferenceDialogClickListener(CameraSettingsFragment preferenceFragment, int action) {
    this.action = action;
    this.fragment = preferenceFragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (action) {
      case 0:
        // privacy policy
        MainActivity main_activity = (MainActivity)this.fragment.getActivity();
        main_activity.startActivity(new Intent("android.intent.action.VIEW",
            Uri.parse("https:///".concat("privacy_oc.html"))));
        break;
      default:
        // restore settings
        MainActivity activity = (MainActivity)this.fragment.getActivity();
        BackupDirectoryChooser chooser = new BackupDirectoryChooser(0);
        chooser.showingFiles = false;
        chooser.createButton = false;
        chooser.editable = false;
        chooser.extensionFilter = ".xml";
        StorageUtils storageUtils = activity.applicationInterface.storageUtils;
        // The start folder is built the same way as the save path, so saved backups are found
        // here.
        chooser.startFolder = new File(storageUtils.context.getExternalFilesDir(null), "backups");
        chooser.show(this.fragment.getFragmentManager(), "FOLDER_FRAGMENT");
        break;
    }
  }
}
