/*
 * Volley error listener that logs a failed request through AppUtils, tagged with the BHN_USER_ID
 * from prefs (empty text if unset).
 */
package app.azan.util;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import util.AppUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public final class AzanErrorHandler implements ErrorListener {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final int mode;

    public AzanErrorHandler(FragmentActivity activity, SharedPreferences prefs, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Mode 0 logs a fixed restart message with no error detail; any other mode appends the
        // VolleyError text.
        switch (mode) {
            case 0:
                AppUtils.logError(activity, "Error! Please restart", prefs.getString("BHN_USER_ID", ""));
                break;
            default:
                AppUtils.logError(activity, "Bismillah! Auto Azan Error" + volleyError.toString(), prefs.getString("BHN_USER_ID", ""));
                break;
        }
    }
}
