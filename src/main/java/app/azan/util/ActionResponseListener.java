/*
 * Handles both the success and the error callback of one Volley request, branching on an action
 * string and a mode. A success always requests a fresh teacher list, shows a toast only for UPLOAD
 * or SAVE, then hides the busy indicator. An error with action PICTURE goes to k3_2.u; any other
 * action hides the busy indicator and shows a connectivity toast. The activity must be of the cast
 * type, and action must be non-null because equals is called on it.
 */
package app.azan.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import util.AppUtils;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import k.k3_2;

public final class ActionResponseListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final int mode;
    public final Activity activity;
    public final String action;

    /**
     * The two-argument form fixes mode at 0, so its errors take the default branch.
     */
    public ActionResponseListener(FragmentActivity activity, String action) {
        mode = 0;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        switch (mode) {
            // Mode 1 shows only the fixed message; every other mode appends the error text to it.
            case 1:
                if (action.equals("PICTURE")) {
                    k3_2.u(activity);
                    // not expected to be reached
                    throw null;
                }
                ((WhatsappMainActivity) activity).hideProgress();
                AzanUtils.showErrorToast(activity, activity.getString(R.string.check_internet_786));
                return;
            default:
                if (action.equals("PICTURE")) {
                    k3_2.u(activity);
                    // not expected to be reached
                    throw null;
                }
                ((WhatsappMainActivity) activity).hideProgress();
                AzanUtils.showErrorToast(activity, activity.getString(R.string.check_internet_8_786) + error.toString());
                return;
        }
    }

    @Override
    public final void onResponse(Object response) {
        AppUtils.sendTeacherListRequest(activity, null, "ADDTEACHER", false);
        // Only UPLOAD and SAVE show a toast. Other actions only refresh navigation and hide the
        // busy indicator.
        if (action.equals("UPLOAD")) {
            AzanUtils.showSuccessToast(activity, activity.getString(R.string.lesson_upload_successful_786));
        } else if (action.equals("SAVE")) {
            AzanUtils.showSuccessToast(activity, activity.getString(R.string.lesson_saving_success_786));
        }
        ((WhatsappMainActivity) activity).hideProgress();
    }

    public ActionResponseListener(String action, FragmentActivity activity, int mode) {
        this.mode = mode;
        this.action = action;
        this.activity = activity;
    }
}
