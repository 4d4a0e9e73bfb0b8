/*
 * Handles clicks on the help screen. Actions 0 to 2 each store WELCOME_Q_1 as "DONTKNOW" and a
 * fixed URL under BHN_PLAY_URL in the host activity's userPrefs, then navigate with
 * action_fHomepagewithtabs_to_fExoPlayer2. Any other action calls AzanUtils.openWhatsappChat. Both
 * navigation and the chat call use the view given to the constructor, not the clicked one.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fHelp;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;
import androidx.navigation.Navigation;
import app.azan.util.AzanUtils;

import java.util.Locale;

public final class HelpClickListener implements View.OnClickListener {
    public final fHelp fragment;
    public final int action;
    /**
     * Kept because the parameter of onClick shadows it. this.view must sit inside a NavHost's
     * hierarchy, or findNavController throws.
     */
    public final View view;

    public HelpClickListener(fHelp fragment, View view, int action) {
        this.action = action;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:{
                // Requires the host activity to be a WhatsappMainActivity; any other host fails
                // the cast with ClassCastException.
                SharedPreferences.Editor editor = ((WhatsappMainActivity) fragment.getActivity()).userPrefs.edit();
                editor.putString("WELCOME_Q_1", "DONTKNOW");
                editor.apply();
                Log.d("BHN", "onClick: value of lang is " + Locale.getDefault().getLanguage());
                Locale.getDefault().getLanguage();

                editor.putString("BHN_PLAY_URL", "https://cdn.example/mosque/mosque.m3u8");
                editor.apply();

                try{
                    // navigate throws IllegalArgumentException when the action is not known from
                    // the current destination, for example on a second tap after the first has
                    // already navigated; that case is dropped silently.
                    Navigation.findNavController(this.view).navigate(R.id.action_fHomepagewithtabs_to_fExoPlayer2, null);
                } catch(IllegalArgumentException e){
                    // ignored
                }

                break;
            }
            case 1:{
                SharedPreferences.Editor editor = ((WhatsappMainActivity) fragment.getActivity()).userPrefs.edit();
                editor.putString("WELCOME_Q_1", "DONTKNOW");
                editor.apply();
                Log.d("BHN", "onClick: value of lang is " + Locale.getDefault().getLanguage());
                Locale.getDefault().getLanguage();

                // Same steps as case 0; only the URL stored under BHN_PLAY_URL differs between the
                // three cases.
                editor.putString("BHN_PLAY_URL", "https://cdn.example/muezzin/muezzin.m3u8");
                editor.apply();
                try{
                    Navigation.findNavController(this.view).navigate(R.id.action_fHomepagewithtabs_to_fExoPlayer2, null);
                } catch(IllegalArgumentException e){
                    // ignored
                }
                break;
            }
            case 2:{
                SharedPreferences.Editor editor = ((WhatsappMainActivity) fragment.getActivity()).userPrefs.edit();
                editor.putString("WELCOME_Q_1", "DONTKNOW");
                editor.apply();
                Log.d("BHN", "onClick: value of lang is " + Locale.getDefault().getLanguage());
                Locale.getDefault().getLanguage();

                editor.putString("BHN_PLAY_URL", "https://cdn.example/ummah/ummah.m3u8");
                editor.apply();
                try{
                    Navigation.findNavController(this.view).navigate(R.id.action_fHomepagewithtabs_to_fExoPlayer2, null);
                } catch(IllegalArgumentException e){
                    // ignored
                }
                break;
            }
            default: {

                // Every action other than 0 to 2 lands here, including negatives.
                AzanUtils.openWhatsappChat(this.view);
                break;
            }

        }

    }
}
