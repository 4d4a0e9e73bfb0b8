/*
 * Volley error listener whose kind chooses the reaction; only kind 7 acts, by writing the error to
 * the debug log.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley error listener; kind picks the job. 7 logs a failed azan history fetch. */
public final class ErrorHandler implements Response.ErrorListener {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every other kind drops the error without logging it.
        switch (kind) {
            case 7:
                Log.d("Service Calls", "getAzanHistory: AZAN HISTORY FETCH FAILED " + error);
                return;
            default:
        }
    }
}
