/*
 * Reacts to clicks on the settings screen's action entries: restoring and saving settings, the
 * help and licence links, the privacy dialog and two licences read from assets. The fragment
 * builds one listener per entry, with an index equal to that entry's position in its key list, and
 * onPreferenceClick switches on that index. Each dialog case creates an AlertDialog, attaches a
 * DialogDismissListener, shows the dialog and adds it to fragment.dialogs, so that still-open
 * dialogs can be closed when the fragment is destroyed. The work that follows a confirmation
 * happens in the button handlers, which are chosen by their numbers.
 */
package ui.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * Handles clicks on items in the settings screen.
 */
public final class CameraSettingsClickListener
    implements android.preference.Preference.OnPreferenceClickListener {
  /**
   * Selects which preference this listener serves; every case also checks the key, so an index
   * paired with the wrong preference does nothing.
   */
  public final int index;
  public final CameraSettingsFragment fragment;
  /**
   * The preference this listener was made for; its key, not the clicked preference passed in,
   * decides whether a case acts.
   */
  public final android.preference.Preference preference;

  public CameraSettingsClickListener(CameraSettingsFragment preferenceFragment,
                           android.preference.Preference preference, int index) {
    this.index = index;
    this.fragment = preferenceFragment;
    this.preference = preference;
  }

  /**
   * Always returns false, so the preference's own click handling still runs after the dialog or
   * intent has started.
   */
  @Override
  public boolean onPreferenceClick(android.preference.Preference clickedPreference) {
    // Indexes 0 to 6 follow the order of the fragment's key list: restore, save, help, privacy,
    // the two asset licences, then the online licence.
    switch (index) {
      case 0:
        // restore settings
        if( this.preference.getKey().equals("preference_restore_settings") ) {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
          alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
          alertDialog.setTitle(R.string.preference_restore_settings);
          alertDialog.setMessage(R.string.preference_restore_settings_question);
          // Yes hands over to PreferenceDialogClickListener with action 1; no has no listener and
          // just closes the dialog.
          alertDialog.setPositiveButton(android.R.string.yes, new PreferenceDialogClickListener(fragment, 1) );
          alertDialog.setNegativeButton(android.R.string.no, null);

          AlertDialog dialog = alertDialog.create();
          // The dismiss listener's kind differs per dialog (2 here, 3 for save, 0 for privacy, 1
          // for licences), but it removes the dialog from dialogs the same way for all of them.
          dialog.setOnDismissListener(new DialogDismissListener(fragment,dialog,2));
          dialog.show();
          // Each shown dialog is kept in fragment.dialogs, and its dismiss listener gets the same
          // dialog instance.
          this.fragment.dialogs.add(dialog);

        }
        // A key that does not match falls through to this break, so nothing happens and false is
        // still returned.
        break;

      case 1:
        // save settings
        if( this.preference.getKey().equals("preference_save_settings") ) {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.fragment.getActivity());
          alertDialog.setTitle(R.string.preference_save_settings_filename);

          final EditText edittext = new EditText(this.fragment.getActivity());
          alertDialog.setView(edittext);

          // The cast needs the host activity to be MainActivity; its applicationInterface supplies
          // storageUtils.
          final MainActivity main_activity = (MainActivity)this.fragment.getActivity();
          try {
            // createOutputFile also makes the backups folder if it is missing, and it throws
            // IOException when that path is not a folder, which lands in the catch below.
            StorageUtils storageUtils = main_activity.applicationInterface.storageUtils;
            // Suggests a fresh name in the same backups folder the save step writes to.
            String last_basename = storageUtils.createOutputFile(
                new File(storageUtils.context.getExternalFilesDir(null), "backups"), 3, "", "xml", new Date())
                .getName();
            // remove extension (should still keep any other dots)
            int dot = last_basename.lastIndexOf('.');
            // The extension is stripped because the confirm handler appends ".xml" again. Only the
            // last dot counts: "a.b.xml" becomes "a.b", and a name with no dot is kept whole.
            if( dot != -1 ) {
              last_basename = last_basename.substring(0, dot);
            }
            // createOutputFile returns a name that is not yet taken, such as the stamped base with
            // "_1" when the plain one exists, so the suggested name starts out unique.
            edittext.setText(last_basename);
            // Puts the cursor at the end so typing extends the suggested name.
            edittext.setSelection(last_basename.length());
          }
          catch(IOException e) {
            // On failure the field stays empty and the dialog is still shown, so the user types a
            // name.
            Log.e("MyPreferenceFragment", "failed to obtain a filename");
            e.printStackTrace();
          }

          // Mode 0 saves the settings; the field is passed as the view and the activity as arg.
          alertDialog.setPositiveButton(android.R.string.ok, new DialogConfirmListener(this, edittext, main_activity,0));
          alertDialog.setNegativeButton(android.R.string.cancel, null);

          AlertDialog dialog = alertDialog.create();
          dialog.setOnDismissListener(new DialogDismissListener(fragment,dialog,3));
          dialog.show();
          this.fragment.dialogs.add(dialog);
        }
        break;

      case 2:
        if( this.preference.getKey().equals("preference_online_help") ) {
          MainActivity activity = (MainActivity)this.fragment.getActivity();
          // Opens the help address through whichever app handles a VIEW intent for it.
          activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https:///".concat(""))));
        }
        break;

      case 3:
        // show privacy dialog
        if( this.preference.getKey().equals("preference_privacy_policy") ) {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.fragment.getActivity());
          alertDialog.setTitle(R.string.preference_privacy_policy);
          alertDialog.setMessage(R.string.preference_privacy_policy_text);
          alertDialog.setPositiveButton(android.R.string.ok, null);
          // Only the negative button opens the online policy (action 0); the positive button just
          // closes.
          alertDialog.setNegativeButton(R.string.preference_privacy_policy_online, new PreferenceDialogClickListener(this.fragment, 0) );

          AlertDialog dialog = alertDialog.create();
          dialog.setOnDismissListener(new DialogDismissListener(fragment,dialog,0));
          dialog.show();
          this.fragment.dialogs.add(dialog);
        }
        break;

      case 4:
        if( this.preference.getKey().equals("preference_licence_open_camera") ) {
          // showLicence reads the named asset as UTF-8 text and shows it in a tracked dialog.
          CameraSettingsFragment.showLicence(this.fragment, R.string.preference_licence_open_camera, "gpl-3.0.txt");
        }
        break;

      case 5:
        if( this.preference.getKey().equals("preference_licence_google_icons") ) {
          // Same path, with the icons licence asset.
          CameraSettingsFragment.showLicence(this.fragment, R.string.preference_licence_google_icons, "google_material_design_icons_LICENSE-2.0.txt");
        }
        break;

      // Covers index 6 and any other value not listed above.
      default:
        if( this.preference.getKey().equals("preference_licence_online") ) {
          MainActivity activity = (MainActivity)this.fragment.getActivity();
          // The same address, with a "#licence" fragment appended.
          activity.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse("https:///".concat("#licence"))));
        }
        break;
    }
    return false;
  }
}
