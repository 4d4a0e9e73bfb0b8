/*
 * Form-encoded POST to a fixed endpoint that sends the two constructor strings as params a and b;
 * responses and errors go to the given callback objects.
 */
package app.azan.util;

import actions.ItemClickAction;
import app.callbacks.CallbackHandler;

import java.util.HashMap;
import java.util.Map;

public final class BhnUserRequest extends com.android.volley.toolbox.StringRequest {
    public final String firstParam;
    public final String secondParam;

    public BhnUserRequest(CallbackHandler listener, ItemClickAction errorListener, String firstParam, String secondParam) {
        super(com.android.volley.Request.Method.POST, "https://service.example/bhnsutmob?ekekek", listener, errorListener);
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("a", firstParam);
        hashMap.put("b", secondParam);
        return hashMap;
    }
}
