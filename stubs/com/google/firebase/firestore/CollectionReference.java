// Stand-in for Firestore (not served here): an in-process replacement of the members the help chat calls.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) { super(db, path, null, Direction.ASCENDING); }

    public DocumentReference document(String id) { return new DocumentReference(db, path, id); }

    public String getPath() { return path; }
}
