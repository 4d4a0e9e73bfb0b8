/*
 * Handles taps on the invite tab. Each InviteFragment view gets a listener with a fixed index, and
 * onClick switches on it to pick an action. The actions are opening the Play Store listing,
 * navigating to the stepper wizard, sharing prepared text or a WhatsApp message through AzanUtils,
 * or viewing the website. The paired indexes 0/1, 2/3, 4/5 and 6/7 run identical code, so a layout
 * and its button act the same. Share texts are built at click time from the host activity's
 * userPrefs, so the host must be attached to a WhatsappMainActivity when tapped.
 */
package app.azan.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import app.azan.util.AzanUtils;
import androidx.navigation.Navigation;

public final class InviteClickListener implements View.OnClickListener {
    public final int index;
    public final InviteFragment host;

    public InviteClickListener(InviteFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Tries the market scheme first. startActivity throws ActivityNotFoundException
                // when no installed app handles that scheme, and the catch then retries with the
                // https store page built by createStoreIntent.
                try {
                    Intent storeIntent = host.createStoreIntent("market://details");
                    host.startActivity(storeIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Intent storeIntent = host.createStoreIntent("https://play.google.com/store/apps/details");
                    host.startActivity(storeIntent);
                    return;
                }
            case 1:
                try {
                    Intent storeIntent = host.createStoreIntent("market://details");
                    host.startActivity(storeIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Intent storeIntent = host.createStoreIntent("https://play.google.com/store/apps/details");
                    host.startActivity(storeIntent);
                    return;
                }
            case 2:
                try {
                    // NavController.navigate throws IllegalArgumentException when the current
                    // destination has no such action. This can happen when a repeated tap arrives
                    // after the first one already navigated away. The catch turns that case into a
                    // no-op instead of a crash.
                    Navigation.findNavController(view).navigate(R.id.action_fHomepagewithtabs_to_stepperWizardLight, null);
                    return;
                } catch (IllegalArgumentException e) {
                    return;
                }
            case 3:
                try {
                    Navigation.findNavController(view).navigate(R.id.action_fHomepagewithtabs_to_stepperWizardLight, null);
                    return;
                } catch (IllegalArgumentException e) {
                    return;
                }
            case 4:
                // The masjid name (BHN_MASJID_NAME) names the sender, and the user id is appended
                // after passing through AzanUtils.replaceSuffixWith99.
                StringBuilder sb = new StringBuilder("To hear Azan from ");
                sb.append(((WhatsappMainActivity) host.getActivity()).userPrefs.getString("BHN_MASJID_NAME", "")).append(": Please download PrayerCall app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as ");
                sb.append(AzanUtils.replaceSuffixWith99(((WhatsappMainActivity) host.getActivity()).userPrefs.getString("BHN_USER_ID", "")));
                AzanUtils.shareText(host.getActivity(), sb.toString());
                return;
            case 5:
                StringBuilder sb2 = new StringBuilder("To hear Azan from ");
                sb2.append(((WhatsappMainActivity) host.getActivity()).userPrefs.getString("BHN_MASJID_NAME", "")).append(": Please download PrayerCall app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as ");
                sb2.append(AzanUtils.replaceSuffixWith99(((WhatsappMainActivity) host.getActivity()).userPrefs.getString("BHN_USER_ID", "")));
                AzanUtils.shareText(host.getActivity(), sb2.toString());
                return;
            case 6:
                // Sends a fixed registration request through AzanUtils.shareToWhatsapp, which
                // takes the tapped view rather than the activity.
                AzanUtils.shareToWhatsapp(view, "I want to register new Mosque to give Azan. Can you please provide details?");
                return;
            case 7:
                AzanUtils.shareToWhatsapp(view, "I want to register new Mosque to give Azan. Can you please provide details?");
                return;
            case 8:
                // Case 8 shares the Hindi demo message and case 9 its English version. Both lead
                // with the masjid name from userPrefs, which is empty if none is stored.
                AzanUtils.shareText(host.getActivity(), ((WhatsappMainActivity) host.getActivity()).userPrefs.getString("BHN_MASJID_NAME", "") + " में हमने PrayerCall App (https://play.google.com/store/apps/details?id=com.example.app) का उपयोग करना शुरू कर दिया है। कृपया यहां डेमो देखें। https://video.example/demo-hi");
                return;
            case 9:
                AzanUtils.shareText(host.getActivity(), "In " + ((WhatsappMainActivity) host.getActivity()).userPrefs.getString("BHN_MASJID_NAME", "") + " we have started using PrayerCall App (https://play.google.com/store/apps/details?id=com.example.app). Please see the demo here https://video.example/demo-en");
                return;
            default:
                // Index 10, the website row, reaches this branch, and so would any other unmatched
                // index.
                this.host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://prayercall.example")));
                return;
        }
    }
}
