/*
 * Handles long presses on two fSettings views, chosen by kind. Kind 0 shares the stored critical
 * log and shows a toast. Any other kind flips a user debug mode held in three keys:
 * BHN_DEBUG_MODE_USER_ON, BHN_DEBUG_MODE_USER_ON_ID and BHN_DEBUG_MODE_USER_TOGGLE. These are read
 * through fragment.prefs and written through fragment.prefsEditor.
 */
package app.azan.ui;

import android.view.View;

import app.azan.util.AzanUtils;

import in.soltetor.nfa.fragments.fSettings;

import util.AppUtils;

/**
 * fSettings' long presses, as DebugLongClickListener does for fSettingsNew: 0 (the settings title)
 * shares the stored critical log over WhatsApp, any other kind (the debug image) turns the user
 * debug mode on or off.
 */
public final class SettingsLongClickListener implements View.OnLongClickListener {
    public final fSettings fragment;
    public final int kind;

    public SettingsLongClickListener(fSettings fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.kind == 0) {
            // With no stored log, the text "No logs" is shared instead.
            AzanUtils.shareToWhatsapp(view, fragment.prefs.getString("BISMILLAH_CRITICAL_LOG", "No logs"));
            AzanUtils.showErrorToast(fragment.requireActivity(), "Generating log for whatsapp");
            // Every branch returns false, so the long press is reported as not consumed.
            return false;
        }
        // The first press ("n/a" toggle) and any press while off turn debug on with a new id.
        if (!fragment.prefs.getString("BHN_DEBUG_MODE_USER_TOGGLE", "n/a").equals("n/a") && fragment.prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", true)) {
            // The off event is logged under the current id before that id is reset to "n/a";
            // swapping these steps would log it under "n/a".
            AppUtils.logDebugEvent(fragment.requireActivity().getApplicationContext(), fragment.prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"), "Bismillah debug mode off");
            fragment.prefsEditor.putBoolean("BHN_DEBUG_MODE_USER_ON", false).putString("BHN_DEBUG_MODE_USER_ON_ID", "n/a").apply();
            AzanUtils.showErrorToast(fragment.requireActivity(), "Debug mode off");
            return false;
        }
        // A fresh 15-character id drawn from the 62 letters and digits.
        String id = TeachFragment.randomString("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray(), 15);
        // Setting the toggle to "2ndtime" makes the next press take the off branch, as long as
        // BHN_DEBUG_MODE_USER_ON stays true.
        fragment.prefsEditor.putBoolean("BHN_DEBUG_MODE_USER_ON", true).putString("BHN_DEBUG_MODE_USER_ON_ID", id)
                .putString("BHN_DEBUG_MODE_USER_TOGGLE", "2ndtime").apply();
        AzanUtils.showErrorToast(fragment.requireActivity(), "Debug mode on " + id);
        AppUtils.logDebugEvent(fragment.requireActivity().getApplicationContext(), id, "Bismillah debug mode on");
        return false;
    }
}
