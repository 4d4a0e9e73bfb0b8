package app.azan.util;

import android.app.Activity;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Error callback. Mode picks the message, and suppressUi skips the alarm refresh and toast in
 * every mode.
 */
public final class ErrorResponseListener implements com.android.volley.Response.ErrorListener {
    public final int mode;
    public final Activity activity;
    public final boolean suppressUi;

    public ErrorResponseListener(boolean z, Activity activity, int i) {
        mode = i;
        suppressUi = z;
        this.activity = activity;
    }

    /**
     * Single-argument form: mode 0 with the UI shown.
     */
    public ErrorResponseListener(Activity activity) {
        mode = 0;
        this.activity = activity;
        suppressUi = false;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        boolean z = suppressUi;
        Activity activity2 = activity;
        switch (mode) {
            case 0: {
                com.android.volley.NetworkResponse response = error.networkResponse;
                // A 404 empties the lesson, teacher and classroom lists even when the UI is
                // suppressed.
                if (response != null && response.statusCode == 404) {
                    WhatsappMainActivity mainActivity = (WhatsappMainActivity) activity2;
                    mainActivity.lessons.clear();
                    mainActivity.teachers.clear();
                    mainActivity.classrooms.clear();
                }
                // With no response a fixed text is used. Otherwise the body bytes are decoded with
                // the platform default charset.
                String message = response != null ? new String(response.data) : "Network error";
                if (!z) {
                    ((WhatsappMainActivity) activity2).hideProgress();
                    AzanUtils.showErrorToast(activity2, message);
                }
                return;
            }
            case 1:
                if (!z) {
                    ((WhatsappMainActivity) activity2).hideProgress();
                    AzanUtils.showErrorToast(activity2, activity2.getString(R.string.get_teacher_failed_786) + error.toString());
                }
                return;
            case 2:
                if (!z) {
                    ((WhatsappMainActivity) activity2).hideProgress();
                    AzanUtils.showErrorToast(activity2, activity2.getString(R.string.get_lesson_failed_786) + error.toString());
                }
                return;
            default:
                if (!z) {
                    ((WhatsappMainActivity) activity2).hideProgress();
                    AzanUtils.showErrorToast(activity2, activity2.getString(R.string.get_lesson_failed_12_786) + error.toString());
                }
                return;
        }
    }
}
