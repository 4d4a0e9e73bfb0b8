/*
 * Routes taps on main menu buttons, with one listener per mode. Mode 0 encrypts a fixed text and
 * the stored BHN_USER_ID and queues a POST with both. Modes 1 and 2 open the video-title and
 * upload screens. Any other mode records a signed-out status and returns to the authentication
 * screen with the task cleared.
 */
package app.azan.util;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import actions.ItemClickAction;
import app.callbacks.CallbackHandler;
import data.DataStore;

import in.soltetor.nfa.s3transferutility.MainActivityS3;
import in.soltetor.nfa.s3transferutility.UploadActivity;
import in.soltetor.nfa.s3transferutility.VideoTitle;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivityS3 activity;

    public MainMenuClickListener(MainActivityS3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String firstParam = null;
                String secondParam = null;
                try {
                    firstParam = MainActivityS3.encryptString("DUMMY");
                    secondParam = MainActivityS3.encryptString(activity.prefs.getString("BHN_USER_ID", ""));
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                System.out.println("value of user id is " + activity.prefs.getString("BHN_USER_ID", ""));
                System.out.println("value of param1 is " + firstParam);
                System.out.println("value of param2 is " + secondParam);
                // The request goes through the shared queue from DataStore.getInstance, and
                // handler 18 and action 13 receive the response and the error.
                DataStore.getInstance(activity).addToRequestQueue(new BhnUserRequest(new CallbackHandler(18, activity), new ItemClickAction(13, activity), firstParam, secondParam));
                return;
            }
            case 1:
                activity.startActivity(new Intent(activity, VideoTitle.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, UploadActivity.class));
                return;
            default: {
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString("LOGGED_IN_STATUS", "SIGNED_OUT");
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();
                // The task's activities are finished first, so back does not return to the
                // signed-in screens once the authentication activity starts.
                activity.finishAffinity();
                activity.startActivity(new Intent(activity, in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity.class));
                return;
            }
        }
    }
}
