/*
 * Handles a failed Volley request. A context that is not an activity is ignored. Two known
 * activities first hide their progress indicator. Every activity then gets a toast with the
 * response body or the error's text.
 */
package handlers;

import android.app.Activity;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.azan.util.AzanUtils;

import in.soltetor.nfa.s3transferutility.WhatsappMainActivity;

/**
 * Volley error listener of the form posts. Kind names the caller: 1 classroom, 2 exam, 3 teacher
 * delete, 4 sign-up / teacher reset, 5 azan times. Each turns the busy indicator off where the
 * screen has one and shows the server's body, or the error, as a toast.
 */
public final class ErrorListener implements Response.ErrorListener {
    public final Context context;
    public final int kind;

    public ErrorListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An application or service context gets neither a progress change nor a toast.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // Only these two activity types have an indicator to hide; any other activity goes
        // straight to the toast.
        if (activity instanceof WhatsappMainActivity) {
            ((WhatsappMainActivity) activity).hideProgress();
        } else if (activity instanceof in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity) {
            ((in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity) activity).hideLoginProgress();
        }
        NetworkResponse response = error.networkResponse;
        // The body bytes are decoded with the platform default charset; when the error has no
        // response or no body, the error's own toString is shown.
        AzanUtils.showErrorToast(activity, response != null && response.data != null ? new String(response.data) : error.toString());
    }
}
