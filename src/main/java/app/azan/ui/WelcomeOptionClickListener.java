/*
 * Handles every button of the first welcome question. Each instance carries an option index fixed
 * at construction, and onClick branches on it. Most branches store the answer under WELCOME_Q_1 in
 * the host activity's preferences. They then either navigate to sign-in or sign-up, or store a
 * stream URL under BHN_PLAY_URL without navigating. Two branches resolve a typed mosque name to an
 * id and submit it through the fragment, and the rest hand off to helpers on AzanUtils or
 * fWelcomeQuestion1.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.azan.util.AzanUtils;
import app.model.MosqueEntry;
import androidx.navigation.Navigation;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fWelcomeQuestion1;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class WelcomeOptionClickListener implements View.OnClickListener {
    public final fWelcomeQuestion1 fragment;
    /**
     * Selects the onClick branch. Options 0 to 12 each have a case; any other value, negative ones
     * included, takes the default student path.
     */
    public final int option;




    /**
     * Constructor
     *
     * @param fragment the welcome question fragment
     * @param option   the option that was clicked
     */
    public WelcomeOptionClickListener(final fWelcomeQuestion1 fragment, final int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
switch(option){

    // The answer is saved with apply before navigating. A navigation rejected with
    // IllegalArgumentException is ignored, and the user stays on this screen.
    case 0:
    {
        ((AuthenticationFragmentWrapperActivity)fragment.getActivity()).preferences.edit().putString("WELCOME_Q_1","TUITION").apply();


        try {

            Navigation.findNavController(v).navigate(R.id.action_fWelcomeQuestion1_to_fsignin, null);
        }catch (IllegalArgumentException ignored){

        }
        break;
    }
    // Options 1 and 2 run identical code: they record DONTKNOW and choose a stream by device
    // language, without navigating.
    case 1:
    {
        SharedPreferences.Editor editor = ((AuthenticationFragmentWrapperActivity)fragment.getActivity()).preferences.edit();
        editor.putString("WELCOME_Q_1","DONTKNOW");
        editor.apply();

        Log.d("BHN", "onClick: value of lang is "+Locale.getDefault().getLanguage());
        String lang = Locale.getDefault().getLanguage();
        String playUrl = "";
        // Only Czech, Arabic and Azerbaijani get a localized stream, with folder and file both
        // named totalhelp_<lang>_s. For example, "ar" gives totalhelp_ar_s/totalhelp_ar_s.m3u8 on
        // the media host, and every other language gets the ctstep2 stream.
        if(lang.equals("cs")||lang.equals("ar")||lang.equals("az")){
            lang = "totalhelp_"+lang+"_s";
            playUrl = "https://media.example/"+lang+"/"+lang+".m3u8";

        }
        else{
            playUrl = "https://media.example/ctstep2/ctstep2.m3u8";
        }
        // This second apply commits the URL; the earlier apply already queued WELCOME_Q_1.
        editor.putString("BHN_PLAY_URL",playUrl);
        editor.apply();
        break;


    }
    case 2:
    {
        SharedPreferences.Editor editor = ((AuthenticationFragmentWrapperActivity)fragment.getActivity()).preferences.edit();
        editor.putString("WELCOME_Q_1","DONTKNOW");
        editor.apply();
        Log.d("BHN", "onClick: value of lang is "+Locale.getDefault().getLanguage());
        String lang = Locale.getDefault().getLanguage();
        String playUrl = "";
        if(lang.equals("cs")||lang.equals("ar")||lang.equals("az")){
            lang = "totalhelp_"+lang+"_s";
            playUrl = "https://media.example/"+lang+"/"+lang+".m3u8";

        }
        else{
            playUrl = "https://media.example/ctstep2/ctstep2.m3u8";
        }
        editor.putString("BHN_PLAY_URL",playUrl);
        editor.apply();
        break;

    }
    // Records the same DONTKNOW answer but stores a fixed stream that doesn't depend on language;
    // the language is only logged.
    case 3: {
        SharedPreferences.Editor editor = ((AuthenticationFragmentWrapperActivity) fragment.getActivity()).preferences.edit();
        editor.putString("WELCOME_Q_1", "DONTKNOW");
        editor.apply();
        Log.d("BHN", "onClick: value of lang is " + Locale.getDefault().getLanguage());

        String playUrl = "https://media.example/conductexamwoa/conductexamwoa.m3u8";

        editor.putString("BHN_PLAY_URL", playUrl);
        editor.apply();
        break;
    }
    // Opens a chat through AzanUtils from the clicked view; no preference is written.
    case 4: {
        AzanUtils.openWhatsappChat(v);
        break;
    }
    // Swaps the fragment's welcome layout for the new sign-up layout in place, with no navigation.
    case 5: {
        fragment.welcomePageLayout.setVisibility(View.GONE);
        fragment.newSignupLayout.setVisibility(View.VISIBLE);
        break;
    }
    // Options 6 and 7 both store the mosqueregistration play URL in the fragment's preferences and
    // navigate to the player.
    case 6:
    {
        AzanUtils.setPlayUrlAndNavigate(fragment.appPreferences, "mosqueregistration", v, R.id.action_fWelcomeQuestion1_to_fExoPlayer);
        break;
    }
    case 7:
    {
        AzanUtils.setPlayUrlAndNavigate(fragment.appPreferences, "mosqueregistration", v, R.id.action_fWelcomeQuestion1_to_fExoPlayer);
        break;
    }
    // Reads the mosqueAutoComplete1 field; option 9 runs the same lookup on mosqueAutoComplete.
    case 8: {
        TextView mosque = v.getRootView().findViewById(R.id.mosqueAutoComplete1);
        Log.d("b0", "onClick: MOSQUEAUTOCOMPLETE IS " + mosque.getText().toString());
        String mosqueId = "";
        // The fragment's mosque list is replaced with the adapter's items before matching, so the
        // lookup uses what the dropdown currently holds.
        fragment.mosques = fragment.mosqueAdapter.items;
        // The loop has no break, so when several entries share the typed name, the last one's id
        // wins. For example, "Central" matching entries with ids 4 and 9 yields 9.
        for (MosqueEntry entry : fragment.mosques) {
            if (entry.name.equals(mosque.getText().toString())) {
                mosqueId = entry.id;
            }
        }

        // With no match, the raw text becomes the id: typing 1234 directly submits 1234.
        if (mosqueId.equals("")) {
            mosqueId = mosque.getText().toString();
        }

        Log.d("b0", "onClick: MOSQUE ID IS " + mosqueId);

        fragment.mosqueId = mosqueId;

        ((AuthenticationFragmentWrapperActivity) fragment.getActivity()).showLoginProgress();
        try {
            fragment.submitMosqueId();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        break;
    }case 9: {
        TextView mosque = v.getRootView().findViewById(R.id.mosqueAutoComplete);
        Log.d("b0", "onClick: MOSQUEAUTOCOMPLETE IS " + mosque.getText().toString());
        String mosqueId = "";
        fragment.mosques = fragment.mosqueAdapter.items;
        for (MosqueEntry entry : fragment.mosques) {
            if (entry.name.equals(mosque.getText().toString())) {
                mosqueId = entry.id;
            }
        }

        if (mosqueId.equals("")) {
            mosqueId = mosque.getText().toString();
        }

        Log.d("b0", "onClick: MOSQUE ID IS " + mosqueId);

        fragment.mosqueId = mosqueId;

        ((AuthenticationFragmentWrapperActivity) fragment.getActivity()).showLoginProgress();
        try {
            fragment.submitMosqueId();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        break;
    }case 10:
        {
            // Options 10 and 11 both pass the fragment and the clicked view to the fragment's
            // static help handler.
            fWelcomeQuestion1.onHelpOptionClicked(fragment, v);
            break;
        }
    case 11:
    {
        fWelcomeQuestion1.onHelpOptionClicked(fragment, v);
        break;
    }
    // Records SCHOOL and goes to sign-up rather than sign-in.
    case 12:
    {
        ((AuthenticationFragmentWrapperActivity)fragment.getActivity()).preferences.edit().putString("WELCOME_Q_1","SCHOOL").apply();
        try {
            Navigation.findNavController(v).navigate(R.id.action_fWelcomeQuestion1_to_fsignup, null);
        }catch (IllegalArgumentException ignored){

        }
        break;
    }
    // Records STUDENT and goes to the student sign-in screen.
    default:
    {
        ((AuthenticationFragmentWrapperActivity)fragment.getActivity()).preferences.edit().putString("WELCOME_Q_1","STUDENT").apply();

        try {

            Navigation.findNavController(v).navigate(R.id.action_fWelcomeQuestion1_to_fsigninStudent, null);
        }catch (IllegalArgumentException ignored){

        }

    }
}

    }
}
