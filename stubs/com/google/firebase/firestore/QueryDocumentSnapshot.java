// Stand-in for Firestore (not served here): an in-process replacement of the members the help chat calls.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class QueryDocumentSnapshot {
    final String id;
    final Map<String, Object> data;

    QueryDocumentSnapshot(String id, Map<String, Object> data) { this.id = id; this.data = new HashMap<>(data); }

    public String getId() { return id; }

    public Map<String, Object> getData() { return data; }

    public Object get(String field) { return data.get(field); }

    public String getString(String field) {
        Object v = data.get(field);
        // Firestore throws for a field that is not a string, but this stub returns its toString.
        return v == null ? null : v.toString();
    }
}
