/*
 * Reacts to a preference change by index. 0 enables the audio noise sensitivity preference only
 * when the new value is "noise", and 1 enables the video gamma preference only when it is "gamma".
 * Any other index opens a system image picker when the value is "preference_ghost_image_selected".
 * Every path returns true, so the new value is always kept.
 */
package ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import in.soltetor.nfa.MainActivity;
import in.soltetor.nfa.R;

/**
 * Handles value changes of preferences in the settings screen.
 */
public final class PreferenceValueChangeListener
    implements android.preference.Preference.OnPreferenceChangeListener {
  public final int index;
  public final CameraSettingsFragment fragment;

  public PreferenceValueChangeListener(CameraSettingsFragment preferenceFragment, int index) {
    this.index = index;
    this.fragment = preferenceFragment;
  }

  @Override
  public boolean onPreferenceChange(android.preference.Preference preference, Object value) {
    switch (index) {
      case 0:
        String string_value = value.toString();
        android.preference.Preference audio_noise_sensitivity = this.fragment.findPreference("preference_audio_noise_control_sensitivity");
        // A missing preference is skipped, so a screen without this entry does not fail.
        if (audio_noise_sensitivity != null) {
          audio_noise_sensitivity.setEnabled("noise".equals(string_value));
        }
        break;
      case 1:
        string_value = value.toString();
        android.preference.Preference gammaPreference = this.fragment.findPreference("preference_video_profile_gamma");
        if (gammaPreference != null) {
          gammaPreference.setEnabled("gamma".equals(string_value));
        }
        break;
      default:
        if( value.equals("preference_ghost_image_selected") ) {
          MainActivity activity = (MainActivity)this.fragment.getActivity();
          activity.ghostImagePending = true;
          Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
          intent.addCategory(Intent.CATEGORY_OPENABLE);
          intent.setType("image/*");
          try {
            // The chosen image comes back to the activity's onActivityResult with request code 43.
            activity.startActivityForResult(intent, 43);
          }
          catch(ActivityNotFoundException e) {
            activity.messenger.showRes(null,R.string.open_files_saf_exception_ghost);
            Log.e("MainActivity", "ActivityNotFoundException from startActivityForResult");
            e.printStackTrace();
          }
        }
        break;
    }

    return(true);
  }
}
