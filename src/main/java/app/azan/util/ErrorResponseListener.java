/*
 * Turns a failed load request into user feedback, choosing the message by mode. Mode 0 uses the
 * server's response body, or a generic text when there is none, and on a 404 also empties the
 * activity's lesson, teacher and classroom lists. Modes 1, 2 and all others put a localized
 * failure message in front of the error text.
 */
package app.azan.util;

import android.app.Activity;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Error callback. Mode picks the message, and suppressUi skips hiding the busy indicator and the
 * toast in every mode.
 */
public final class ErrorResponseListener implements com.android.volley.Response.ErrorListener {
    public final int mode;
    public final Activity activity;
    public final boolean suppressUi;

    public ErrorResponseListener(boolean suppressUi, Activity activity, int mode) {
        this.mode = mode;
        this.suppressUi = suppressUi;
        this.activity = activity;
    }

    /**
     * The single-argument form gives mode 0 with the busy indicator and toast enabled.
     */
    public ErrorResponseListener(Activity activity) {
        mode = 0;
        this.activity = activity;
        suppressUi = false;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        switch (mode) {
            case 0: {
                com.android.volley.NetworkResponse response = error.networkResponse;
                // The lists are cleared even when suppressUi is true, so the cast to the activity
                // type applies on a 404 in either case. For example, a 404 with body "none"
                // empties all three lists and, when not suppressed, shows "none".
                if (response != null && response.statusCode == 404) {
                    WhatsappMainActivity mainActivity = (WhatsappMainActivity) activity;
                    mainActivity.lessons.clear();
                    mainActivity.teachers.clear();
                    mainActivity.classrooms.clear();
                }
                // A response with any status supplies its body as the message, not only a 404.
                String message = response != null ? new String(response.data) : "Network error";
                if (!suppressUi) {
                    ((WhatsappMainActivity) activity).hideProgress();
                    AzanUtils.showErrorToast(activity, message);
                }
                return;
            }
            case 1:
                if (!suppressUi) {
                    ((WhatsappMainActivity) activity).hideProgress();
                    AzanUtils.showErrorToast(activity, activity.getString(R.string.get_teacher_failed_786) + error.toString());
                }
                return;
            case 2:
                if (!suppressUi) {
                    ((WhatsappMainActivity) activity).hideProgress();
                    AzanUtils.showErrorToast(activity, activity.getString(R.string.get_lesson_failed_786) + error.toString());
                }
                return;
            default:
                if (!suppressUi) {
                    ((WhatsappMainActivity) activity).hideProgress();
                    AzanUtils.showErrorToast(activity, activity.getString(R.string.get_lesson_failed_12_786) + error.toString());
                }
                return;
        }
    }
}
