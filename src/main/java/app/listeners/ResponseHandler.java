/*
 * Volley JSON reply listener whose kind chooses the job; kind 15 turns the reply's items array
 * into AzanItem rows and hands them to the MultiTypeAdapter given as target.
 */
package app.listeners;

import android.util.Log;

import app.adapter.MultiTypeAdapter;

import azan.AzanItem;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley reply listener; kind picks the job. 15 fills the azan history list from the /bhnahl reply
 * {"items":[{"ck":"1","dt":"2026-12-15-05-10","ui":"...","rs":"..."},...]}.
 */
public final class ResponseHandler implements Response.Listener<JSONObject> {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            case 15: {
                // For kind 15, target must be a MultiTypeAdapter, or this cast throws.
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                List<AzanItem> rows = new ArrayList<>();
                JSONArray items = response.optJSONArray("items");
                // A reply whose items is missing or not an array leaves rows empty instead of
                // failing.
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    // optString turns a missing key into an empty string, so a partial entry still
                    // becomes a row.
                    rows.add(new AzanItem(item.optString("ck"), item.optString("dt"), item.optString("ui"), item.optString("rs")));
                }
                // An empty result gets one placeholder row with the message in prayerId, so the
                // adapter always gets at least one row.
                if (rows.isEmpty()) rows.add(new AzanItem("No azan history", "", "", ""));
                Log.d("Service Calls", "getAzanHistory: AZAN HISTORY ROWS " + rows.size());
                // The rows are replaced as a whole, then a full refresh redraws every row.
                adapter.setItems(rows);
                adapter.notifyDataSetChanged();
                return;
            }
            default:
        }
    }
}
