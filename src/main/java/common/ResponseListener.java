/*
 * Takes the JSON reply of one Volley request, writes a warning log line with the identity id, azan
 * type, prefix and the whole reply, then hands the reply to a new AzanConfigHandler. That handler
 * is built with this listener's activity and prefs and the argument 1.
 */
package common;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

import app.azan.util.AzanConfigHandler;
import util.AppUtils;

/**
 * Volley listener of a request, selected by kind. 13: the reply to the live azan start (bhnoa) is
 * logged with the identity id, azan type and segment prefix, and the recorder settings it carries
 * (acn, acnsc, ...) are stored by AzanConfigHandler.
 */
public final class ResponseListener implements Response.Listener<JSONObject> {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final String identityId;
    public final String azanType;
    public final String prefix;
    public final int kind;

    public ResponseListener(Activity activity, SharedPreferences prefs, String identityId, String azanType, String prefix, int kind) {
        this.activity = activity;
        this.prefs = prefs;
        this.identityId = identityId;
        this.azanType = azanType;
        this.prefix = prefix;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            // Case 13 shares the default branch, so every kind value takes this one path; a kind
            // that needs other handling must get its own case above default.
            case 13:
            default:
                // The user id for the log is read from BHN_USER_ID, or is an empty string when it
                // was never stored.
                AppUtils.logWarning(activity, "Bismillah! Azan started " + identityId + " " + azanType + " " + prefix + " " + response, prefs.getString("BHN_USER_ID", ""));
                new AzanConfigHandler(activity, prefs, 1).onResponse(response);
                break;
        }
    }
}
