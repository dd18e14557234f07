// Stand-in for com.google.firebase:firebase-firestore (com.google.firebase.firestore.QuerySnapshot),
// which no registry here serves.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Wraps each result entry in a QueryDocumentSnapshot; unlike Firestore's QuerySnapshot, it has no
 * isEmpty(), metadata or document changes.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    QuerySnapshot(FirebaseFirestore firestore, List<Map.Entry<String, Map<String, Object>>> result) {
        for (Map.Entry<String, Map<String, Object>> e : result) {
            documents.add(new QueryDocumentSnapshot(firestore, e.getKey(), e.getValue()));
        }
    }

    public int size() {
        return documents.size();
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<DocumentSnapshot>(documents);
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (DocumentSnapshot document : documents) result.add(document.toObject(clazz));
        return result;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return Collections.unmodifiableList(documents).iterator();
    }
}
