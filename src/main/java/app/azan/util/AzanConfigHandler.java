/*
 * Volley callback that, on success, copies ten values from a JSON config response into
 * SharedPreferences, and on failure logs an error through AppUtils tagged with the stored
 * BHN_USER_ID (empty text if unset). The activity and prefs given to the constructor are shared by
 * both callbacks; mode only changes which error message is logged. onResponse logs the raw
 * response first, then reads every field before writing any, so a missing or malformed field
 * leaves all ten stored values as they were.
 */
package app.azan.util;

import android.app.Activity;
import android.content.SharedPreferences;

import util.AppUtils;

import com.android.volley.Response.Listener;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class AzanConfigHandler implements ErrorListener, Listener {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final int mode;

    public AzanConfigHandler(Activity activity, SharedPreferences prefs, int mode) {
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
                AppUtils.logError(activity, "Bismillah! Offline Azan Error" + volleyError.toString(), prefs.getString("BHN_USER_ID", ""));
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a JSONObject; any other type throws
        // ClassCastException, which the catch below does not take.
        JSONObject result = (JSONObject) response;
        AppUtils.logWarning(activity, "Get config for user response " + result.toString(), prefs.getString("BHN_USER_ID", ""));
        try {
            JSONObject config = new JSONObject(result.toString());
            // Boolean.valueOf gives true only for the text "true" in any letter case; any other
            // value, such as "1", stores false.
            Boolean newConfig = Boolean.valueOf(config.get("acn").toString());
            String newStartSeconds = config.get("acnsc").toString();
            String origStartSeconds = config.get("acosc").toString();
            // Integer.valueOf throws NumberFormatException on non-integer text; the catch below
            // takes it like a JSONException.
            int outputFormat = Integer.valueOf(config.get("acof").toString());
            int audioEncoder= Integer.valueOf(config.get("acae").toString());
            int audioChannel = Integer.valueOf(config.get("acac").toString());
            String fileExtension = config.get("acfe").toString();
            int time = Integer.valueOf(config.get("act").toString());
            int size = Integer.valueOf(config.get("acs").toString());
            int fajrSize = Integer.valueOf(config.get("acfs").toString());
            SharedPreferences.Editor editor = prefs.edit();
            // Calling apply after each put commits the editor's pending changes every time; the
            // final stored state matches a single apply at the end.
            editor.putBoolean("AZAN_CONFIG_NEW", newConfig).apply();
            editor.putString("AZAN_CONFIG_NEW_START_SEC", newStartSeconds).apply();
            editor.putString("AZAN_CONFIG_ORIG_START_SEC", origStartSeconds).apply();
            editor.putInt("AZAN_CONFIG_OUTPUT_FORMAT", outputFormat).apply();
            editor.putInt("AZAN_CONFIG_AUDIO_ENCODER", audioEncoder).apply();
            editor.putInt("AZAN_CONFIG_AUDIO_CHANNEL", audioChannel).apply();
            editor.putString("AZAN_CONFIG_FILE_EXTN", fileExtension).apply();
            editor.putInt("AZAN_CONFIG_TIME", time).apply();
            editor.putInt("AZAN_CONFIG_SIZE", size).apply();
            editor.putInt("AZAN_CONFIG_FAJR_SIZE", fajrSize).apply();
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }


}
