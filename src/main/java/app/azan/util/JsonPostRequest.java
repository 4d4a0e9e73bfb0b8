/*
 * A Volley JSON object request that always declares a UTF-8 JSON body and, for most modes, adds
 * one fixed header. The mode affects only the headers, and success and error go to the given
 * listeners.
 */
package app.azan.util;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public final class JsonPostRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public final int mode;

    public JsonPostRequest(String url, JSONObject body, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int mode) {
        // With this Volley constructor, a non-null body makes the request a POST and a null body
        // makes it a GET.
        super(url, body, listener, errorListener);
        this.mode = mode;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() {
        // Modes 0-10 and 13-29 send the skmr header. Modes 11, 12 and any other value
        // return an empty map.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return Collections.singletonMap("skmr",
                        "U2FsdGVkX19VYmJLNmWOzO0J9efck2xbZ7ZCPVIzaJ3hSV2GjnsnVMSU9GJaQiOT");
            default:
                // The immutable empty map adds no extra headers to the request.
                return Collections.emptyMap();
        }
    }
}
