// Stand-in for Firestore (not served here): an in-process replacement of the members the help chat calls.
package com.google.firebase.firestore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path, orderField;
    final Direction direction;

    Query(FirebaseFirestore db, String path, String orderField, Direction direction) {
        this.db = db; this.path = path; this.orderField = orderField; this.direction = direction;
    }

    /**
     * This replaces any earlier orderBy, whereas Firestore chains them.
     */
    public Query orderBy(String field, Direction direction) { return new Query(db, path, field, direction); }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        // The activity is ignored, so unlike Firestore the listener is not removed when the
        // activity stops.
        return addSnapshotListener(listener);
    }

    /** Like Firestore, the listener gets the current result first (on the main thread), then one per change. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Registration r = new Registration(this, listener);
        synchronized (db) { db.listeners.add(r); }
        r.fire();
        return r;
    }

    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        synchronized (db) {
            Map<String, Map<String, Object>> stored = db.collections.get(path);
            if (stored != null) for (Map.Entry<String, Map<String, Object>> e : stored.entrySet())
                docs.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
        }
        if (orderField != null) {
            // Values are compared as strings, so 10 sorts before 9 and a missing field sorts as
            // "null". Firestore compares typed values and leaves out documents that lack the
            // field.
            docs.sort((a, b) -> String.valueOf(a.get(orderField)).compareTo(String.valueOf(b.get(orderField))));
            if (direction == Direction.DESCENDING) Collections.reverse(docs);
        }
        return new QuerySnapshot(docs);
    }

    static final class Registration implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        final Handler main = new Handler(Looper.getMainLooper());

        Registration(Query query, EventListener<QuerySnapshot> listener) { this.query = query; this.listener = listener; }

        void fire() {
            main.post(() -> {
                synchronized (query.db) { if (!query.db.listeners.contains(this)) return; }
                listener.onEvent(query.snapshot(), null);
            });
        }

        @Override
        public void remove() { synchronized (query.db) { query.db.listeners.remove(this); } }
    }
}
