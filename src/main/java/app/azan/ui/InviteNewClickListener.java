/*
 * Runs the action for one of many buttons on the invite screen. Each case builds a message or an
 * intent from the host activity's userPrefs and string resources, then hands it to the AzanUtils
 * share helpers, fragment.startActivity or fragment.openFragment. The only shared state is the
 * host's userPrefs, which are read for BHN_MASJID_NAME and BHN_USER_ID and written with
 * BHN_PLAY_URL just before the player fragment opens. requireActivity throws IllegalStateException
 * if the fragment is no longer attached.
 */
package app.azan.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import in.soltetor.nfa.s3transferutility.StepperWizardLight;
import app.azan.util.AzanUtils;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fExoPlayer2;
import in.soltetor.nfa.fragments.fInviteNew;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivityNew;

/**
 * One listener serves many buttons, and the type given at construction picks the action. Types 4
 * and 5, 6 and 7, 8 and 9, and 10 and 11 each act the same. Any unknown type falls back to type
 * 0's message.
 */
public final class InviteNewClickListener implements View.OnClickListener {
    public final int type;
    public final fInviteNew fragment;

    public InviteNewClickListener(fInviteNew fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (type) {
            // Passes the clicked view and a fixed registration request to the WhatsApp share
            // helper.
            case 0:
                AzanUtils.shareToWhatsapp(view, "I want to register new Mosque to give Azan. Can you please provide details?");
                return;
            case 1:
                // This cast assumes the host is a WhatsappMainActivityNew. Any other host throws
                // ClassCastException.
                WhatsappMainActivityNew activity = (WhatsappMainActivityNew) fragment.requireActivity();
                // BHN_MASJID_NAME defaults to empty, so an unset name leaves the Hindi message
                // starting with " में".
                String hindiMessage = activity.userPrefs.getString("BHN_MASJID_NAME", "") + " में हमने Minaret App (https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE) का उपयोग करना शुरू कर दिया है। कृपया यहां डेमो देखें। https://youtu.be/DEMO_VIDEO_HI";
                // Sharing goes through the activity, and the message includes the masjid name read
                // just above.
                AzanUtils.shareText(fragment.requireActivity(), hindiMessage);
                return;
            case 2:
                WhatsappMainActivityNew activity1 = (WhatsappMainActivityNew) fragment.requireActivity();
                // An unset BHN_MASJID_NAME leaves a double space, as in "In  we have started…".
                String englishMessage = "In " + activity1.userPrefs.getString("BHN_MASJID_NAME", "") + " we have started using Minaret App (https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE). Please see the demo here https://youtu.be/DEMO_VIDEO_EN";
                AzanUtils.shareText(fragment.requireActivity(), englishMessage);
                return;
            case 3:
                // Opens the site in whatever app handles ACTION_VIEW for web links.
                Uri website = Uri.parse("https://minaret.example");
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, website));
                return;
            case 4:

                // The store app's market link is tried first. If no app can handle it,
                // ActivityNotFoundException makes it fall back to the web listing, built from a
                // different base by the same helper.
                try {
                    fragment.startActivity(fragment.openStoreListing("market://details"));
                } catch (ActivityNotFoundException e) {
                    fragment.startActivity(fragment.openStoreListing("https://play.google.com/store/apps/details"));
                }

                return;
            case 5:

                try {
                    fragment.startActivity(fragment.openStoreListing("market://details"));
                } catch (ActivityNotFoundException e) {
                    fragment.startActivity(fragment.openStoreListing("https://play.google.com/store/apps/details"));
                }
                return;
            case 6:
                WhatsappMainActivityNew activity2 = (WhatsappMainActivityNew) fragment.requireActivity();
                SharedPreferences.Editor edit = activity2.userPrefs.edit();
                // The stream URL comes from the lang string resource. For example, "en" gives
                // .../hearazan_en/hearazan_en.m3u8.
                String lang = fragment.requireActivity().getString(R.string.lang);
                String fname = "hearazan_" + lang;
                edit.putString("BHN_PLAY_URL", "https://cdn.minaret.example/" + fname + "/" + fname + ".m3u8");
                // apply() updates the in-memory preferences at once, so the player opened next
                // already sees the new BHN_PLAY_URL.
                edit.apply();

                fragment.openFragment(new fExoPlayer2());
                return;
            case 7:
                // Builds the same stream URL as case 6, and additionally logs it under the
                // fragment's tag before saving it.
                WhatsappMainActivityNew activity3 = (WhatsappMainActivityNew) fragment.requireActivity();
                SharedPreferences.Editor edit1 = activity3.userPrefs.edit();
                String lang1 = fragment.requireActivity().getString(R.string.lang);
                String fname1 = "hearazan_" + lang1;
                String url = "https://cdn.minaret.example/" + fname1 + "/" + fname1 + ".m3u8";
                Log.d(fragment.tag, "onClick: URL IS " + url);
                edit1.putString("BHN_PLAY_URL", url);
                edit1.apply();

                fragment.openFragment(new fExoPlayer2());
                return;

            case 8:
                // Starts the StepperWizardLight activity from the host activity.
                try {
                    // An IllegalArgumentException from navigation is swallowed, so the click
                    // simply does nothing.
                    fragment.startActivity(new Intent(fragment.requireActivity(), StepperWizardLight.class));
                } catch (IllegalArgumentException e) {
                }
                return;
            case 9:
                try {
                    fragment.startActivity(new Intent(fragment.requireActivity(), StepperWizardLight.class));
                } catch (IllegalArgumentException e) {
                }
                return;
            // The masjid name and user id are read from the host's userPrefs, and each read
            // repeats the cast to WhatsappMainActivityNew.
            case 10:
                // The shared Mosque Id is the user id after AzanUtils.replaceSuffixWith99, not the
                // raw BHN_USER_ID.
                String inviteMessage = "To hear Azan from " + ((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "") +
                        ": Please download Minaret app " +
                        " https://minaret.example/iosandroid.html . " +
                        "In the front page enter Mosque Id as " + AzanUtils.replaceSuffixWith99(((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_USER_ID", ""));
                // Shares plain text through the activity, unlike the WhatsApp-specific helper used
                // in cases 0 and 12.
                AzanUtils.shareText(fragment.requireActivity(), inviteMessage);
                return;
            case 11:
                String shareMessage = "To hear Azan from " + ((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_MASJID_NAME", "") +
                        ": Please download Minaret app " +
                        " https://minaret.example/iosandroid.html . " +
                        "In the front page enter Mosque Id as " + AzanUtils.replaceSuffixWith99(((WhatsappMainActivityNew) fragment.requireActivity()).userPrefs.getString("BHN_USER_ID", ""));
                AzanUtils.shareText(fragment.requireActivity(), shareMessage);
                return;
            case 12:
                AzanUtils.shareToWhatsapp(view, "Need some help regarding Minaret");
                return;
            // An unknown type sends the same registration request as type 0.
            default:
                AzanUtils.shareToWhatsapp(view, "I want to register new Mosque to give Azan. Can you please provide details?");
                return;
        }
    }
}
