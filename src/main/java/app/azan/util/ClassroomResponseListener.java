/*
 * Reports the outcome of a request to the user. A success shows a fixed toast, hides the busy
 * indicator and requests a fresh teacher list. An error's handling is chosen by mode: a failure
 * toast plus refresh, hiding only, or showing the body of a 403.
 */
package app.azan.util;

import android.app.Activity;

import util.AppUtils;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Handles both success and error. Every path hides the busy indicator, so the activity must be of
 * the cast type or a ClassCastException follows.
 */
public final class ClassroomResponseListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final int mode;
    public final Activity activity;

    public ClassroomResponseListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        switch (mode) {
            // Modes 1 and 2 show a failure toast and refresh navigation. Modes 3 and 4 only
            // hide the busy indicator.
            case 1:
                ((WhatsappMainActivity) activity).hideProgress();
                AzanUtils.showErrorToast(activity, activity.getString(R.string.lesson_upload_failed_786) + error.toString());
                AppUtils.sendTeacherListRequest(activity, null, "ADDTEACHER", false);
                return;
            case 2:
                ((WhatsappMainActivity) activity).hideProgress();
                AzanUtils.showErrorToast(activity, activity.getString(R.string.exam_start_stop_failed_786) + error.toString());
                AppUtils.sendTeacherListRequest(activity, null, "ADDTEACHER", false);
                return;
            case 3:
                ((WhatsappMainActivity) activity).hideProgress();
                return;
            case 4:
                ((WhatsappMainActivity) activity).hideProgress();
                return;
            // Any mode outside 1 to 4 shows a toast only for a 403, using the raw response body as
            // the message. Other statuses and a missing response stay silent after the indicator
            // is hidden.
            default:
                ((WhatsappMainActivity) activity).hideProgress();
                // Only this branch checks error for null; modes 1 and 2 call toString on it
                // directly.
                if (error != null) {
                    com.android.volley.NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        try {
                            if (response.statusCode == 403) {
                                AzanUtils.showErrorToast(activity, new String(response.data));
                            }
                        } catch (NullPointerException e) {
                            // response without a body
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onResponse(Object response) {
        AzanUtils.showSuccessToast(activity, activity.getString(R.string.classroom_update_success_786));
        ((WhatsappMainActivity) activity).hideProgress();
        // The refresh follows the toast and the hide, and the indicator is not shown again here.
        AppUtils.sendTeacherListRequest(activity, null, "ADDTEACHER", false);
    }
}
