// Stand-in for com.google.firebase:firebase-firestore (com.google.firebase.firestore.EventListener),
// which no registry here serves.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
