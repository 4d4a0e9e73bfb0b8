/*
 * Builds the camera settings screen from the preferences XML and wires its entries: seven action
 * entries get a CameraSettingsClickListener with their index, three value entries get a
 * PreferenceValueChangeListener, and About gets its own listener. Every dialog the screen shows
 * goes into dialogs, is removed by its DialogDismissListener when it closes, and is dismissed in
 * onDestroy if it is still open.
 */
package ui.settings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import in.soltetor.nfa.R;

/** The camera's settings screen (res/xml/preferences.xml), shown over the camera. */
public class CameraSettingsFragment extends PreferenceFragment {
    public final List<AlertDialog> dialogs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // A key's position here is the index its listener switches on, so inserting a key shifts
        // every case after it.
        String[] clickKeys = {"preference_restore_settings", "preference_save_settings", "preference_online_help", "preference_privacy_policy",
                "preference_licence_open_camera", "preference_licence_google_icons", "preference_licence_online"};
        for (int i = 0; i < clickKeys.length; i++) {
            // findPreference returns null for a key that is absent from the XML, and the next line
            // would then throw.
            Preference preference = findPreference(clickKeys[i]);
            preference.setOnPreferenceClickListener(new CameraSettingsClickListener(this, preference, i));
        }
        findPreference("preference_audio_control").setOnPreferenceChangeListener(new PreferenceValueChangeListener(this, 0));
        findPreference("preference_video_profile").setOnPreferenceChangeListener(new PreferenceValueChangeListener(this, 1));
        findPreference("preference_ghost_image").setOnPreferenceChangeListener(new PreferenceValueChangeListener(this, 2));
        findPreference("preference_about").setOnPreferenceClickListener(new AboutPreferenceListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Iterating a copy keeps the loop apart from DialogDismissListener removing entries from
        // dialogs as each dialog closes.
        for (AlertDialog dialog : new ArrayList<>(dialogs)) dialog.dismiss();
    }

    /** Shows a licence text from the assets. */
    public static void showLicence(CameraSettingsFragment fragment, int titleId, String assetName) {
        String text;
        try (InputStream in = fragment.getActivity().getAssets().open(assetName)) {
            // Reads the whole asset as UTF-8; on IOException the exception text becomes the
            // message, so the dialog still opens.
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            text = e.toString();
        }
        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).setTitle(titleId).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.setOnDismissListener(new DialogDismissListener(fragment, dialog, 1));
        dialog.show();
        fragment.dialogs.add(dialog);
    }
}
