// Declares a library type that pasted library code names.
package com.google.firebase.firestore;

public abstract class FirestoreRegistrar {
    public static <T> T create(k.e4_2 a0) { throw new UnsupportedOperationException(); }
}
