// Stand-in for Firestore (not served here): an in-process replacement of the members the help chat calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore db;
    final String collection, id;

    DocumentReference(FirebaseFirestore db, String collection, String id) { this.db = db; this.collection = collection; this.id = id; }

    public CollectionReference collection(String path) { return new CollectionReference(db, collection + "/" + id + "/" + path); }

    public String getId() { return id; }

    /** Stores the document at once; the task is already complete. */
    public Task<Void> set(Map<String, Object> data) {
        // Firestore completes the task only after the server accepts the write, but here the
        // document is stored and the listeners are queued before this returns.
        db.write(collection, id, data);
        return Tasks.forResult(null);
    }

    /** Changes one field of the stored document; like Firestore it fails when there is no such document. */
    public Task<Void> update(String field, Object value) {
        synchronized (db) {
            Map<String, Object> stored = db.collections.getOrDefault(collection, new HashMap<>()).get(id);
            if (stored == null) return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: " + collection + "/" + id));
            Map<String, Object> data = new HashMap<>(stored);
            data.put(field, value);
            return set(data);
        }
    }
}
