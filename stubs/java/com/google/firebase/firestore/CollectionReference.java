// Stand-in for com.google.firebase:firebase-firestore (com.google.firebase.firestore.CollectionReference),
// which no registry here serves.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** A reference to a new document with a random 20-character id; nothing is written yet. */
    public DocumentReference document() {
        return document(firestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) throw new NullPointerException("Provided document path must not be null.");
        return new DocumentReference(firestore, FirebaseFirestore.checkPath(collectionPath + "/" + documentPath, false));
    }
}
