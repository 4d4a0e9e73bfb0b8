/*
 * Long-press handler on the settings screen that either shares the stored critical log to WhatsApp
 * or flips a debug mode kept in the fragment's preferences. Turning debug on stores a fresh
 * 15-character id drawn from the 62 letters and digits and logs an on event under it. Turning it
 * off logs the off event under the old id, then clears the id.
 */
package app.azan.ui;

import android.content.Context;
import android.view.View;

import util.AppUtils;
import app.azan.util.AzanUtils;
import in.soltetor.nfa.fragments.fSettingsNew;

public final class DebugLongClickListener implements View.OnLongClickListener {

    public final fSettingsNew fragment;
    // 0 toggles debug mode, any other value shares the critical log
    public final int kind;

    public DebugLongClickListener(fSettingsNew fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        Context context;
        if (this.kind != 0) {
            AzanUtils.shareToWhatsapp(view, this.fragment.prefs.getString("BISMILLAH_CRITICAL_LOG", "No logs"));
            AzanUtils.showErrorToast(this.fragment.requireActivity(), "Generating log for whatsapp");
            // Every path returns false, which reports the long press as not consumed.
            return false;
        }
        // A toggle flag still at its n/a default means debug mode was never switched, so the first
        // long press turns it on.
        if (fragment.prefs.getString("BHN_DEBUG_MODE_USER_TOGGLE", "n/a").equals("n/a")) {
            fragment.prefsEditor.putBoolean("BHN_DEBUG_MODE_USER_ON", true).apply();
            String id = TeachFragment.randomString("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray(), 15);
            fragment.prefsEditor.putString("BHN_DEBUG_MODE_USER_ON_ID", id).apply();
            fragment.prefsEditor.putString("BHN_DEBUG_MODE_USER_TOGGLE", "2ndtime").apply();
            AzanUtils.showErrorToast(fragment.requireActivity(), "Debug mode on " + id);
            context = fragment.requireActivity().getApplicationContext();
        } else if (fragment.prefs.getBoolean("BHN_DEBUG_MODE_USER_ON", true)) {
            // The off event is logged before the id is reset to n/a, so it carries the id of the
            // session being closed.
            AppUtils.logDebugEvent(fragment.requireActivity().getApplicationContext(), fragment.prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"), "Bismillah debug mode off");
            fragment.prefsEditor.putBoolean("BHN_DEBUG_MODE_USER_ON", false).apply();
            fragment.prefsEditor.putString("BHN_DEBUG_MODE_USER_ON_ID", "n/a").apply();
            AzanUtils.showErrorToast(fragment.requireActivity(), "Debug mode off");
            return false;
        } else {
            fragment.prefsEditor.putBoolean("BHN_DEBUG_MODE_USER_ON", true).apply();
            String newId = TeachFragment.randomString("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray(), 15);
            fragment.prefsEditor.putString("BHN_DEBUG_MODE_USER_ON_ID", newId).apply();
            fragment.prefsEditor.putString("BHN_DEBUG_MODE_USER_TOGGLE", "2ndtime").apply();
            AzanUtils.showErrorToast(fragment.requireActivity(), "Debug mode on " + newId);
            context = fragment.requireActivity().getApplicationContext();
        }
        // Both turning-on paths arrive here after applying the new id, and apply updates the
        // in-memory preferences at once, so the on event is logged under that new id.
        AppUtils.logDebugEvent(context, fragment.prefs.getString("BHN_DEBUG_MODE_USER_ON_ID", "n/a"), "Bismillah debug mode on");
        return false;
    }
}
