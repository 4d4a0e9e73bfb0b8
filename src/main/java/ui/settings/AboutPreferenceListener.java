/*
 * Shows a dialog with the package name and its version name, plus a Copy button whose
 * DialogClickHandler gets the same text.
 */
package ui.settings;

import android.app.AlertDialog;
import android.preference.Preference;

/** The About entry: app name and version, with a button that copies them (DialogClickHandler kind 1). */
public final class AboutPreferenceListener implements Preference.OnPreferenceClickListener {
    public final CameraSettingsFragment fragment;

    public AboutPreferenceListener(CameraSettingsFragment fragment) { this.fragment = fragment; }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        StringBuilder about = new StringBuilder(fragment.getActivity().getPackageName());
        try {
            // If the package lookup throws, the exception's text takes the version's place, so the
            // dialog still opens.
            about.append(" ").append(fragment.getActivity().getPackageManager().getPackageInfo(fragment.getActivity().getPackageName(), 0).versionName);
        } catch (Exception e) {
            about.append(" ").append(e);
        }
        new AlertDialog.Builder(fragment.getActivity()).setMessage(about).setPositiveButton(android.R.string.ok, null)
                .setNegativeButton("Copy", new DialogClickHandler(this, 1, about)).show();
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }
}
