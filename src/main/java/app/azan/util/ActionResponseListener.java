package app.azan.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import util.AppUtils;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

import k.k3_2;

/**
 * Success and error handler keyed by the action text. The activity must be of the cast type.
 */
public final class ActionResponseListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final int mode;
    public final Activity activity;
    public final String action;

    /**
     * Two-argument form fixes mode 0.
     */
    public ActionResponseListener(FragmentActivity fragment, String str) {
        mode = 0;
        activity = fragment;
        action = str;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Activity activity2 = activity;
        String str = action;
        switch (mode) {
            // Mode 1 shows the plain check-internet text. Other modes append the error's text.
            case 1:
                // action must be non-null, since equals is called on it.
                if (str.equals("PICTURE")) {
                    k3_2.u(activity2);
                    // not expected to be reached
                    throw null;
                }
                ((WhatsappMainActivity) activity2).hideProgress();
                AzanUtils.showErrorToast(activity2, activity2.getString(R.string.check_internet_786));
                return;
            default:
                if (str.equals("PICTURE")) {
                    k3_2.u(activity2);
                    // not expected to be reached
                    throw null;
                }
                ((WhatsappMainActivity) activity2).hideProgress();
                AzanUtils.showErrorToast(activity2, activity2.getString(R.string.check_internet_8_786) + error.toString());
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        Activity activity2 = activity;
        // Navigation refreshes on every success, before any toast.
        AppUtils.sendTlRequest(activity2, null, "ADDTEACHER", false);
        String str = action;
        // Only UPLOAD and SAVE show a toast. Other actions only refresh navigation and the alarm.
        if (str.equals("UPLOAD")) {
            AzanUtils.showSuccessToast(activity2, activity2.getString(R.string.lesson_upload_successful_786));
        } else if (str.equals("SAVE")) {
            AzanUtils.showSuccessToast(activity2, activity2.getString(R.string.lesson_saving_success_786));
        }
        ((WhatsappMainActivity) activity2).hideProgress();
    }

    public ActionResponseListener(String str, FragmentActivity fragment, int i) {
        mode = i;
        action = str;
        activity = fragment;
    }
}
