package player;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.azan.util.AzanUtils;

import com.android.volley.Response;

import in.soltetor.nfa.R;
import in.soltetor.nfa.fragments.fsigninStudent;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

/**
 * (activity): the busy indicator of an activity; cancel() shows it before a request, refresh()
 * hides it when the reply is handled. (fragment, 10, mosque): reply of the student sign-in
 * (bhnlfastd): stores the user and asks for the settings of role STUDENTSIGNIN, whose handler
 * starts the home screen.
 */
public final class PlayerHelper implements Response.Listener<JSONObject> {
    public final int kind;
    public final Activity activity;
    public final fsigninStudent fragment;
    public final String mosqueName;
    public ProgressBar progressBar;
    public Dialog dialog;

    public PlayerHelper(Activity activity) {
        this.kind = 0;
        this.activity = activity;
        this.fragment = null;
        this.mosqueName = null;
    }

    public PlayerHelper(fsigninStudent fragment, int kind, String mosqueName) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.mosqueName = mosqueName;
    }

    public void cancel() {
        if (dialog == null) {
            progressBar = new ProgressBar(activity);
            dialog = new AlertDialog.Builder(activity).setView(progressBar).setCancelable(false).create();
        }
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void refresh() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponse(JSONObject value) {
        AuthenticationFragmentWrapperActivity host = (AuthenticationFragmentWrapperActivity) activity;
        host.requestAuthCheck();
        String userName = mosqueName, w = "", tk = host.preferences.getString("BHN_TK", ""), phone = "", masjidname = "";
        try {
            Log.d("Service Calls", "onResponse: STUDENT LOGIN " + value);
            userName = value.get("userName").toString();
            w = value.get("email").toString();
            tk = value.get("phoneNumber").toString();
            phone = value.get("phone").toString();
            masjidname = value.get("masjidname").toString();
        } catch (JSONException e) {
            e.printStackTrace();
            AzanUtils.showErrorToast(activity, activity.getString(R.string.response_user_logn_aa_786) + e);
        }
        SharedPreferences global = activity.getSharedPreferences("global", 0);
        for (SharedPreferences prefs : new SharedPreferences[]{host.preferences, global}) {
            prefs.edit().putString("BHN_W", w).putString("BHN_USER_NAME", userName).putString("BHN_TK", tk)
                    .putString("BHN_USER_PHONE", phone).putString("BHN_PHONE_NUMBER", phone)
                    .putString("BHN_USER_ID", mosqueName).putString("BHN_MASJID_NAME", masjidname)
                    .putString("LOGGED_IN_STATUS", "SIGNED_IN").apply();
        }
        AppUtils.sendMlRequest(activity, "STUDENTSIGNIN", false);
    }
}
