/*
 * Volley request that sends the given JSON object, labels the body as UTF-8 JSON and attaches one
 * fixed header to each request.
 */
package app.azan.ui;

import java.util.Map;

import org.json.JSONObject;

public final class HeaderedJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {

    /**
     * Selects a branch in getHeaders. Every branch returns the same single header, so this value
     * does not change the request.
     */
    public final int variant;

    public HeaderedJsonRequest(String url, JSONObject jsonRequest, com.android.volley.Response.Listener successListener, com.android.volley.Response.ErrorListener errorListener, int variant) {
        super(url, jsonRequest, successListener, errorListener);
        this.variant = variant;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() {
        // Collections.singletonMap gives an immutable map holding only this one header.
        switch (this.variant) {
            case 0:
                return java.util.Collections.singletonMap("skmr", "U2FsdGVkX19VYmJLNmWOzO0J9efck2xbZ7ZCPVIzaJ3hSV2GjnsnVMSU9GJaQiOT");
            case 1:
                return java.util.Collections.singletonMap("skmr", "U2FsdGVkX19VYmJLNmWOzO0J9efck2xbZ7ZCPVIzaJ3hSV2GjnsnVMSU9GJaQiOT");
            default:
                return java.util.Collections.singletonMap("skmr", "U2FsdGVkX19VYmJLNmWOzO0J9efck2xbZ7ZCPVIzaJ3hSV2GjnsnVMSU9GJaQiOT");
        }
    }
}
