// Stand-in for Firestore (not served here): an in-process replacement of the members the help chat calls.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
