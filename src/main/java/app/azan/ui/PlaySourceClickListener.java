/*
 * Click handler on the first welcome question. Kinds 0, 1 and 2 each store a stream URL in the
 * host activity's preferences and open the player screen; any other kind opens a WhatsApp chat.
 * Navigation uses the view given at construction, not the view passed to onClick.
 */
package app.azan.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.navigation.Navigation;
import app.azan.util.AzanUtils;
import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fWelcomeQuestion1;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import java.util.Locale;

public final class PlaySourceClickListener implements View.OnClickListener {

    public final fWelcomeQuestion1 fragment;
    /**
     * Used to find the NavController and as the target view for the WhatsApp chat.
     */
    public final View view;
    // 0, 1 and 2 pick a stream to play; any other value opens the WhatsApp chat
    public final int kind;

    public PlaySourceClickListener(fWelcomeQuestion1 fragment, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        // Kinds map to streams as 0 mosque, 1 muezzin and 2 ummah. For example, kind 5 fails the
        // checks for 0, 1 and 2 and reaches the chat call.
        if (kind == 0) {
            // The cast throws ClassCastException if getActivity() does not return an
            // AuthenticationFragmentWrapperActivity.
            SharedPreferences.Editor editor = ((AuthenticationFragmentWrapperActivity) this.fragment.getActivity()).preferences.edit();
            // Every stream choice records the welcome answer as DONTKNOW; the device language is
            // only logged, not stored.
            editor.putString("WELCOME_Q_1", "DONTKNOW").apply();
            Log.d("BHN", "onClick: value of lang is " + Locale.getDefault().getLanguage());
            // The URL is applied before navigating. Because navigate gets a null argument bundle,
            // the stored URL is the only value this handler passes on.
            editor.putString("BHN_PLAY_URL", "https://streams.example/mosque/mosque.m3u8").apply();
            try {
                // An IllegalArgumentException, such as one thrown when the action is not available
                // from the current destination, is ignored.
                Navigation.findNavController(this.view).navigate(R.id.action_fWelcomeQuestion1_to_fExoPlayer, null);
            } catch (IllegalArgumentException e) {
            }
        } else if (kind != 1) {
            if (kind != 2) {
                AzanUtils.openWhatsappChat(this.view);
                return;
            }
            SharedPreferences.Editor editor = ((AuthenticationFragmentWrapperActivity) this.fragment.getActivity()).preferences.edit();
            editor.putString("WELCOME_Q_1", "DONTKNOW").apply();
            Log.d("BHN", "onClick: value of lang is " + Locale.getDefault().getLanguage());
            editor.putString("BHN_PLAY_URL", "https://streams.example/ummah/ummah.m3u8").apply();
            try {
                Navigation.findNavController(this.view).navigate(R.id.action_fWelcomeQuestion1_to_fExoPlayer, null);
            } catch (IllegalArgumentException e) {
            }
        } else {
            SharedPreferences.Editor editor = ((AuthenticationFragmentWrapperActivity) this.fragment.getActivity()).preferences.edit();
            editor.putString("WELCOME_Q_1", "DONTKNOW").apply();
            Log.d("BHN", "onClick: value of lang is " + Locale.getDefault().getLanguage());
            editor.putString("BHN_PLAY_URL", "https://streams.example/muezzin/muezzin.m3u8").apply();
            try {
                Navigation.findNavController(this.view).navigate(R.id.action_fWelcomeQuestion1_to_fExoPlayer, null);
            } catch (IllegalArgumentException e) {
            }
        }
    }
}
