/*
 * Shows the invite tab. onCreateView inflates the layout, and onViewCreated looks up the rows and
 * buttons, keeps most of them in fields, and attaches one InviteClickListener per view. The index
 * given to each listener picks its action. createStoreIntent is the helper those listeners call to
 * build Play Store intents for this app's own package, first with the market scheme and then with
 * the https fallback.
 */
package app.azan.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import in.soltetor.nfa.R;

/**
 * Invite tab. onViewCreated attaches eleven views to InviteClickListener, and each layout and its
 * button share an action.
 */
public class InviteFragment extends Fragment {
    public Button shareButton;
    public LinearLayout shareEnglishLayout;
    public LinearLayout shareHindiLayout;
    public LinearLayout inviteMasjidLayout;
    public LinearLayout inviteOthersLayout;
    public LinearLayout visitWebsiteLayout;
    public LinearLayout rateUsLayout;
    public LinearLayout fixErrorLayout;
    public Button inviteMasjidButton;
    public Button rateUsButton;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_invite, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.inviteOthersLayout = view.findViewById(R.id.inviteOthersToHearAzan);
        this.inviteMasjidLayout = view.findViewById(R.id.inviteOtherMasjid);
        this.shareHindiLayout = view.findViewById(R.id.shareDemoInHindi);
        this.shareEnglishLayout = view.findViewById(R.id.shareDemoInEnglish);
        this.visitWebsiteLayout = view.findViewById(R.id.visitWebsite);
        this.rateUsLayout = view.findViewById(R.id.rateUs);
        this.shareButton = view.findViewById(R.id.bismillahshareclickbutton);
        this.inviteMasjidButton = view.findViewById(R.id.bismillahinviteothermasjid);
        this.rateUsButton = view.findViewById(R.id.bismillahrateusbutton);
        this.fixErrorLayout = view.findViewById(R.id.learn_how_to_fix_error_ia_layout);
        Button fixErrorButton = view.findViewById(R.id.learn_how_to_fix_error_ia_button);
        // Indexes pair with the cases in InviteClickListener: fix-error button 2 and row 3,
        // invite-others row 4 and share button 5, invite-masjid row 6 and button 7, Hindi 8,
        // English 9, website 10, rate-us row 0 and button 1.
        fixErrorButton.setOnClickListener(new InviteClickListener(this, 2));
        this.fixErrorLayout.setOnClickListener(new InviteClickListener(this, 3));
        this.inviteOthersLayout.setOnClickListener(new InviteClickListener(this, 4));
        this.shareButton.setOnClickListener(new InviteClickListener(this, 5));
        this.inviteMasjidLayout.setOnClickListener(new InviteClickListener(this, 6));
        this.inviteMasjidButton.setOnClickListener(new InviteClickListener(this, 7));
        this.shareHindiLayout.setOnClickListener(new InviteClickListener(this, 8));
        this.shareEnglishLayout.setOnClickListener(new InviteClickListener(this, 9));
        this.visitWebsiteLayout.setOnClickListener(new InviteClickListener(this, 10));
        this.rateUsLayout.setOnClickListener(new InviteClickListener(this, 0));
        this.rateUsButton.setOnClickListener(new InviteClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle baseBundle = this.getArguments();
        if (baseBundle != null) {
            baseBundle.getString("param1");
            this.getArguments().getString("param2");
        }
    }

    public final Intent createStoreIntent(String storeUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", storeUrl, getActivity().getPackageName())));
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task each time instead of reusing an
        // earlier one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

}
