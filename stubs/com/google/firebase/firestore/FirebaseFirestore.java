// Stand-in for Firestore (not served here): an in-process replacement of the members the help chat calls.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Cloud Firestore: keeps the documents in this process and fires the snapshot listeners on change. */
public class FirebaseFirestore {
    static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /** collection path -> document id -> fields */
    final Map<String, Map<String, Map<String, Object>>> collections = new TreeMap<>();
    final List<Query.Registration> listeners = new ArrayList<>();

    public static FirebaseFirestore getInstance() { return INSTANCE; }

    public CollectionReference collection(String path) { return new CollectionReference(this, path); }

    /** Drops every document and listener (tests start from an empty store). */
    public synchronized void clearPersistence() { collections.clear(); listeners.clear(); }

    synchronized void write(String collection, String id, Map<String, Object> data) {
        collections.computeIfAbsent(collection, k -> new TreeMap<>()).put(id, new java.util.HashMap<>(data));
        // Firestore skips listeners whose result did not change, but here every listener on this
        // exact path fires on each write, even an identical one.
        for (Query.Registration r : new ArrayList<>(listeners))
            if (r.query.path.equals(collection)) r.fire();
    }
}
