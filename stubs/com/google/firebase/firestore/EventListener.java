// Stand-in for Firestore (not served here): an in-process replacement of the members the help chat calls.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
