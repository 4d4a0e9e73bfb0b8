/*
 * Click handler for the settings screen; the type chosen at construction picks one action per tap.
 * Type 0 sends a local "MyData" broadcast, types 1 and 2 both open the stepper wizard, type 3
 * opens the store listing, and any other type shares an invite text built from the host activity's
 * preferences.
 */
package app.azan.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;
import app.azan.util.AzanUtils;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fSettings;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    //0=data broadcast, 1 and 2=wizard, 3=store listing, other=share mosque id
    public final fSettings fragment;

    public SettingsClickListener(fSettings fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Empty ui, key and rs extras with mannualtrigger "no" match the stop request
                // AzanClickListener sends for kind 1, so receivers of "MyData" treat this tap the
                // same way.
                LocalBroadcastManager.getInstance(fragment.requireActivity()).sendBroadcast(new Intent("MyData")
                        .putExtra("ui", "")
                        .putExtra("myCustomKey", "")
                        .putExtra("rs", "")
                        .putExtra("mannualtrigger", "no"));
                return;
            case 1:
                try {
                    // The controller is resolved from the clicked view, so the view must sit
                    // inside the navigation host; an IllegalArgumentException from navigate is
                    // ignored.
                    Navigation.findNavController(view).navigate(R.id.action_fHomepagewithtabs_to_stepperWizardLight, null);
                } catch (IllegalArgumentException e) {
                }

                return;
            case 2:
                try {
                    Navigation.findNavController(view).navigate(R.id.action_fHomepagewithtabs_to_stepperWizardLight, null);

                } catch (IllegalArgumentException e) {
                }

                return;
            case 3:
                try {
                    // The market: scheme needs an installed store app; with none, startActivity
                    // throws ActivityNotFoundException and the web listing address is opened
                    // instead.
                    fragment.startActivity(fragment.buildStoreIntent("market://details"));
                } catch (ActivityNotFoundException e) {
                    fragment.startActivity(fragment.buildStoreIntent("https://play.google.com/store/apps/details"));
                }
                return;
            default:
                // Builds the same message as InviteNewClickListener types 10 and 11, but the host is
                // cast to WhatsappMainActivity. Another host throws ClassCastException.
                String message = "To hear Azan from " + ((WhatsappMainActivity) fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "") +
                        ": Please download Minaret app " +
                        " https://minaret.example/iosandroid.html . " +
                        "In the front page enter Mosque Id as " + AzanUtils.replaceSuffixWith99(((WhatsappMainActivity) fragment.requireActivity()).userPrefs.getString("BHN_USER_ID", ""));
                // The finished text goes to AzanUtils.shareText with the current activity as
                // context; nothing is checked afterwards.
                AzanUtils.shareText(fragment.requireActivity(), message);
                return;

        }
    }
}
