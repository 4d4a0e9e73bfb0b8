package app.azan.util;

import android.app.Activity;

import util.AppUtils;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Handles both success and error. Every path refreshes the alarm, so the activity must be of the
 * cast type or a ClassCastException follows.
 */
public final class ClassroomResponseListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final int mode;
    public final Activity activity;

    public ClassroomResponseListener(Activity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Activity activity2 = activity;
        switch (mode) {
            // Modes 1 and 2 show a failure toast and refresh navigation. Modes 3 and 4 only
            // refresh the alarm.
            case 1:
                ((WhatsappMainActivity) activity2).hideProgress();
                AzanUtils.showErrorToast(activity2, activity2.getString(R.string.lesson_upload_failed_786) + error.toString());
                AppUtils.sendTlRequest(activity2, null, "ADDTEACHER", false);
                return;
            case 2:
                ((WhatsappMainActivity) activity2).hideProgress();
                AzanUtils.showErrorToast(activity2, activity2.getString(R.string.exam_start_stop_failed_786) + error.toString());
                AppUtils.sendTlRequest(activity2, null, "ADDTEACHER", false);
                return;
            case 3:
                ((WhatsappMainActivity) activity2).hideProgress();
                return;
            case 4:
                ((WhatsappMainActivity) activity2).hideProgress();
                return;
            default:
                ((WhatsappMainActivity) activity2).hideProgress();
                if (error != null) {
                    com.android.volley.NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        try {
                            // Only a 403 shows its body as a toast. Other codes show nothing.
                            if (response.statusCode == 403) {
                                AzanUtils.showErrorToast(activity2, new String(response.data));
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
    public final void onResponse(Object obj) {
        Activity activity2 = activity;
        // The same success toast is shown whatever the mode.
        AzanUtils.showSuccessToast(activity2, activity2.getString(R.string.classroom_update_success_786));
        ((WhatsappMainActivity) activity2).hideProgress();
        AppUtils.sendTlRequest(activity2, null, "ADDTEACHER", false);
    }
}
