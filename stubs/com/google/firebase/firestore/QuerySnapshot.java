// Stand-in for Firestore (not served here): an in-process replacement of the members the help chat calls.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) { this.documents = documents; }

    /**
     * Firestore's getDocuments returns List<DocumentSnapshot>; this stub returns its own list of
     * QueryDocumentSnapshot.
     */
    public List<QueryDocumentSnapshot> getDocuments() { return documents; }

    public int size() { return documents.size(); }

    public boolean isEmpty() { return documents.isEmpty(); }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() { return documents.iterator(); }
}
