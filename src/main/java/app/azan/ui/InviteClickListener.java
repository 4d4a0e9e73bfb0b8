package app.azan.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import app.azan.util.AzanUtils;
import androidx.navigation.Navigation;

/**
 * Paired indexes share an action because a layout and its button are wired to the same one. 0 and
 * 1 rate the app, 2 and 3 open the fix-error wizard, 4 and 5 share the mosque id, 6 and 7 ask on
 * WhatsApp, 8 shares the Hindi demo, 9 the English demo, and anything else opens the website.
 */
public final class InviteClickListener implements View.OnClickListener {
    public final int index;
    public final InviteFragment host;

    public InviteClickListener(InviteFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent createStoreIntent;
        switch (this.index) {
            case 0:
                InviteFragment inviteFragment = this.host;
                try {
                    // Tries the market scheme first. The web URL is used only when
                    // ActivityNotFoundException reaches this catch.
                    createStoreIntent = inviteFragment.createStoreIntent("market://details");
                    inviteFragment.startActivity(createStoreIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    createStoreIntent = inviteFragment.createStoreIntent("https://play.google.com/store/apps/details");
                    inviteFragment.startActivity(createStoreIntent);
                    return;
                }
            case 1:
                InviteFragment inviteFragment2 = this.host;
                try {
                    Intent createStoreIntent2 = inviteFragment2.createStoreIntent("market://details");
                    inviteFragment2.startActivity(createStoreIntent2);
                    return;
                } catch (ActivityNotFoundException e2) {
                    Intent createStoreIntent3 = inviteFragment2.createStoreIntent("https://play.google.com/store/apps/details");
                    inviteFragment2.startActivity(createStoreIntent3);
                    return;
                }
            case 2:
                try {
                    // An IllegalArgumentException from navigate is swallowed, so a tap that cannot
                    // navigate does nothing and shows no message.
                    Navigation.findNavController(view).navigate(R.id.action_fHomepagewithtabs_to_stepperWizardLight, null);
                    return;
                } catch (IllegalArgumentException e3) {
                    return;
                }
            case 3:
                try {
                    Navigation.findNavController(view).navigate(R.id.action_fHomepagewithtabs_to_stepperWizardLight, null);
                    return;
                } catch (IllegalArgumentException e4) {
                    return;
                }
            case 4:
                InviteFragment inviteFragment3 = this.host;
                StringBuilder sb = new StringBuilder("To hear Azan from ");
                sb.append(((WhatsappMainActivity) inviteFragment3.getActivity()).userPrefs.getString("BHN_MASJID_NAME", "")).append(": Please download PrayerCall app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as ");
                // With an unset BHN_MASJID_NAME, the message carries an empty name.
                sb.append(AzanUtils.replaceSuffixWith99(((WhatsappMainActivity) inviteFragment3.getActivity()).userPrefs.getString("BHN_USER_ID", "")));
                AzanUtils.shareText(inviteFragment3.getActivity(), sb.toString());
                return;
            case 5:
                InviteFragment inviteFragment4 = this.host;
                StringBuilder sb2 = new StringBuilder("To hear Azan from ");
                sb2.append(((WhatsappMainActivity) inviteFragment4.getActivity()).userPrefs.getString("BHN_MASJID_NAME", "")).append(": Please download PrayerCall app  https://prayercall.example/iosandroid.html . In the front page enter Mosque Id as ");
                sb2.append(AzanUtils.replaceSuffixWith99(((WhatsappMainActivity) inviteFragment4.getActivity()).userPrefs.getString("BHN_USER_ID", "")));
                AzanUtils.shareText(inviteFragment4.getActivity(), sb2.toString());
                return;
            case 6:
                AzanUtils.shareToWhatsapp(view, "I want to register new Mosque to give Azan. Can you please provide details?");
                return;
            case 7:
                AzanUtils.shareToWhatsapp(view, "I want to register new Mosque to give Azan. Can you please provide details?");
                return;
            case 8:
                InviteFragment inviteFragment5 = this.host;
                // The mosque name is prepended in front of the Hindi text; an unset name leaves
                // the sentence starting with a space.
                AzanUtils.shareText(inviteFragment5.getActivity(), ((WhatsappMainActivity) inviteFragment5.getActivity()).userPrefs.getString("BHN_MASJID_NAME", "") + " में हमने PrayerCall App (https://play.google.com/store/apps/details?id=com.example.app) का उपयोग करना शुरू कर दिया है। कृपया यहां डेमो देखें। https://video.example/demo-hi");
                return;
            case 9:
                InviteFragment inviteFragment6 = this.host;
                AzanUtils.shareText(inviteFragment6.getActivity(), "In " + ((WhatsappMainActivity) inviteFragment6.getActivity()).userPrefs.getString("BHN_MASJID_NAME", "") + " we have started using PrayerCall App (https://play.google.com/store/apps/details?id=com.example.app). Please see the demo here https://video.example/demo-en");
                return;
            default:
                // Reached by index 10 and by any index not listed above.
                this.host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://prayercall.example")));
                return;
        }
    }
}
