/*
 * Shows the invite, share and help screen and hands each click to InviteNewClickListener,
 * identified by an integer code. Two public helpers go with it: openStoreListing builds a view
 * intent for this app's store page, and openFragment swaps a fragment into content_frame.
 */
package in.soltetor.nfa.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.azan.ui.InviteNewClickListener;

import app.callbacks.CallbackHandler;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltetor.nfa.R;

import androidx.preference.PreferenceManager;

/**
 * Screen of invite, share, rate and help links. Each clickable view gets an InviteNewClickListener
 * with its own code from 0 to 13. Several layouts share a pair of codes with their button (rate us
 * 4 and 5, learn how to use 6 and 7, fix error 8 and 9). Keep the codes unique when adding views.
 */
public class fInviteNew extends Fragment {

    public Button shareButton, rateUsButton, learnHowToUseButton, inviteMasjidButton;
    public LinearLayout shareHindiLayout, shareEnglishLayout, visitWebsiteLayout, rateUsLayout, inviteOthersLayout, inviteMasjidLayout, learnHowToUseLayout, fixErrorLayout;
    public MaterialToolbar toolbar;
    public FloatingActionButton helpChatFab;
    public final String tag = "FABOUT";

    public fInviteNew(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // Every view is looked up before any listener is attached. Each id must exist in
        // fragment_invite_new, or the matching setOnClickListener call below throws on null.
        inviteOthersLayout = view.findViewById(R.id.inviteOthersToHearAzan);
        inviteMasjidLayout = view.findViewById(R.id.inviteOtherMasjid);
        shareHindiLayout = view.findViewById(R.id.shareDemoInHindi);
        shareEnglishLayout = view.findViewById(R.id.shareDemoInEnglish);
        visitWebsiteLayout = view.findViewById(R.id.visitWebsite);
        rateUsLayout = view.findViewById(R.id.rateUs);
        shareButton = view.findViewById(R.id.bismillahshareclickbutton);
        inviteMasjidButton = view.findViewById(R.id.bismillahinviteothermasjid);
        rateUsButton = view.findViewById(R.id.bismillahrateusbutton);
        learnHowToUseLayout = view.findViewById(R.id.learn_how_to_use_layout);
        learnHowToUseButton = view.findViewById(R.id.learn_how_to_use_button);
        helpChatFab = view.findViewById(R.id.fabbuttonhelpchat);
        toolbar = view.findViewById(R.id.topAppBar);

        PreferenceManager.getDefaultSharedPreferences(this.requireActivity().getApplicationContext());

        learnHowToUseLayout.setOnClickListener(new InviteNewClickListener(this, 6));
        learnHowToUseButton.setOnClickListener(new InviteNewClickListener(this, 7));
        toolbar.setOnMenuItemClickListener(new CallbackHandler(12, this));
        fixErrorLayout = view.findViewById(R.id.learn_how_to_fix_error_ia_layout);
        Button fixErrorButton = view.findViewById(R.id.learn_how_to_fix_error_ia_button);
        fixErrorButton.setOnClickListener(new InviteNewClickListener(this, 8));
        fixErrorLayout.setOnClickListener(new InviteNewClickListener(this, 9));
        inviteOthersLayout.setOnClickListener(new InviteNewClickListener(this, 10));
        shareButton.setOnClickListener(new InviteNewClickListener(this, 11));
        helpChatFab.setOnClickListener(new InviteNewClickListener(this, 12));
        inviteMasjidLayout.setOnClickListener(new InviteNewClickListener(this, 13));
        inviteMasjidButton.setOnClickListener(new InviteNewClickListener(this, 0));
        shareHindiLayout.setOnClickListener(new InviteNewClickListener(this, 1));
        shareEnglishLayout.setOnClickListener(new InviteNewClickListener(this, 2));
        visitWebsiteLayout.setOnClickListener(new InviteNewClickListener(this, 3));
        rateUsLayout.setOnClickListener(new InviteNewClickListener(this, 4));
        rateUsButton.setOnClickListener(new InviteNewClickListener(this, 5));
    }
    /**
     * The app's package name is appended to the given prefix as an id query parameter. Example:
     * prefix "P" with package "x.y" gives "P?id=x.y". The prefix should not already carry a query
     * string, or the result would hold two '?'.
     */
    public Intent openStoreListing(String targetUriPrefix) {
        final Intent openStoreListingIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", targetUriPrefix, this.requireActivity().getPackageName())));
        // NO_HISTORY drops the store screen from the back stack once the user leaves it.
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it as its own task in recents, outside
        // this app's task.
        openStoreListingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return openStoreListingIntent;
    }
    /**
     * The replace is not added to the back stack, so Back does not return to the replaced
     * fragment. commit() runs later on the main thread, and it throws if called after the activity
     * has saved its state.
     */
    public void openFragment(final Fragment fragment) {
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment, null);
        fragmentTransaction.commit();
    }


}
