/*
 * Two uses, chosen by the constructor. The activity constructor sets kind 0 and leaves fragment
 * and mosqueName null; its dialog is built on the first showProgress and then reused. The fragment
 * constructor takes the activity from the fragment at that moment, so it must be built while the
 * fragment is attached. onResponse casts that activity to AuthenticationFragmentWrapperActivity.
 */
package player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;

import in.soltetor.nfa.fragments.fsigninStudent;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import org.json.JSONObject;

import util.AppUtils;
import util.SignInResponseListener;

/**
 * (activity): the busy indicator of an activity; showProgress() shows it before a request, hideProgress()
 * hides it when the reply is handled. (fragment, 10, mosque): reply of the student sign-in
 * (bhnlfastd): stores the user and asks for the settings of role STUDENTSIGNIN, whose handler
 * starts the home screen.
 */
public final class ProgressHelper implements Response.Listener<JSONObject> {
    public final int kind;
    public final Activity activity;
    public final fsigninStudent fragment;
    public final String mosqueName;
    public ProgressBar progressBar;
    public Dialog dialog;

    public ProgressHelper(Activity activity) {
        this.kind = 0;
        this.activity = activity;
        this.fragment = null;
        this.mosqueName = null;
    }

    public ProgressHelper(fsigninStudent fragment, int kind, String mosqueName) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.mosqueName = mosqueName;
    }

    public void showProgress() {
        // Built lazily, and only once for each helper.
        if (dialog == null) {
            progressBar = new ProgressBar(activity);
            // Not cancelable, so back or an outside tap cannot dismiss it while a request runs.
            dialog = new AlertDialog.Builder(activity).setView(progressBar).setCancelable(false).create();
        }
        // Skipped while the activity is finishing, because a dialog cannot be shown on an activity
        // being torn down.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void hideProgress() {
        // The null check covers a hide that comes before any show.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponse(JSONObject value) {
        AuthenticationFragmentWrapperActivity host = (AuthenticationFragmentWrapperActivity) activity;
        // Hides the host's own loginProgress, not this helper's dialog.
        host.hideLoginProgress();
        Log.d("Service Calls", "onResponse: STUDENT LOGIN " + value);
        // The same mosqueName fills two arguments, and the stored BHN_TK value and the private
        // global preferences are passed along with the default ones.
        SignInResponseListener.storeSignIn(activity, value, mosqueName, host.preferences.getString("BHN_TK", ""), mosqueName, null, host.preferences, activity.getSharedPreferences("global", Context.MODE_PRIVATE));
        // Sent after storeSignIn, so the request runs with the newly stored user.
        AppUtils.sendMosqueSettingsRequest(activity, "STUDENTSIGNIN", false);
    }
}
