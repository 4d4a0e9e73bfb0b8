/*
 * Handles the JSON reply to an id-and-password sign-in. onResponse hides the host's progress and
 * copies the reply's user fields into the fragment's auth and global preferences through
 * storeSignIn. It then sends the mosque settings request. storeSignIn is static, so any caller
 * with a host activity and a reply can write the same keys to as many preference files as it
 * passes.
 */
package util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import app.azan.util.AzanUtils;

import com.android.volley.Response;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fsignin;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 7: reply of the id/password sign-in (bhnlfanew). Stores the user in userPrefs and "global",
 * marks it signed in and asks for its settings (role AFRAGMENT), whose handler starts the home
 * screen.
 */
public final class SignInResponseListener implements Response.Listener<JSONObject> {
    /**
     * The fsignin whose userId, password and preference files supply every value the reply does
     * not.
     */
    public final fsignin fragment;
    public final View root;
    public final int kind;

    public SignInResponseListener(fsignin fragment, View root, int kind) {
        this.fragment = fragment;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject value) {
        // The cast needs the fragment to be attached to an AuthenticationFragmentWrapperActivity;
        // any other host fails here, before any preference is written.
        AuthenticationFragmentWrapperActivity host = (AuthenticationFragmentWrapperActivity) fragment.getActivity();
        host.hideLoginProgress();
        Log.d("Service Calls", "onResponse: USER LOGIN " + value);
        // userId is passed both as the fallback user name and as the id; the token fallback is the
        // BHN_TK already stored, or an empty string.
        storeSignIn(host, value, fragment.userId, fragment.authPrefs.getString("BHN_TK", ""), fragment.userId, fragment.password, fragment.authPrefs, fragment.globalPrefs);
        // Sent after the writes; apply() updates the in-memory preferences at once, so anything
        // read while this request is built already sees the new values.
        AppUtils.sendMosqueSettingsRequest(host, "AFRAGMENT", false);
    }

    /**
     * Stores a sign-in reply in each of prefs: its userName, email, phoneNumber, phone and masjidname
     * (where it lacks one: an error toast, userName and tk stay, the rest empty), BHN_USER_ID id,
     * BHN_USER_PWD password unless null, and LOGGED_IN_STATUS SIGNED_IN. Also ProgressHelper's.
     */
    public static void storeSignIn(Activity host, JSONObject value, String userName, String tk, String id, String password, SharedPreferences... prefs) {
        // These three stay empty when the reply lacks them.
        String email = "", phone = "", masjidname = "";
        // Fields are read in this order and the first missing key throws, so the fields read
        // before it keep the reply's values: a reply without "phone" still stores its userName,
        // email and phoneNumber, while phone and masjidname stay empty.
        try {
            userName = value.get("userName").toString();
            email = value.get("email").toString();
            // The reply's phoneNumber is stored as BHN_TK, not in a phone key.
            tk = value.get("phoneNumber").toString();
            phone = value.get("phone").toString();
            masjidname = value.get("masjidname").toString();
        } catch (JSONException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(host, host.getString(R.string.response_user_logn_aa_786) + e);
        }
        for (SharedPreferences p : prefs) {
            // The reply's email goes into BHN_W, and its phone fills both phone keys. Every file
            // passed gets the same values; with no files, nothing is written.
            SharedPreferences.Editor editor = p.edit().putString("BHN_W", email).putString("BHN_USER_NAME", userName).putString("BHN_TK", tk)
                    .putString("BHN_USER_PHONE", phone).putString("BHN_PHONE_NUMBER", phone)
                    .putString("BHN_USER_ID", id).putString("BHN_MASJID_NAME", masjidname).putString("LOGGED_IN_STATUS", "SIGNED_IN");
            // A null password leaves any BHN_USER_PWD already stored in place.
            if (password != null) editor.putString("BHN_USER_PWD", password);
            editor.apply();
        }
    }
}
