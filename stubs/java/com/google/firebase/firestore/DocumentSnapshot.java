// Stand-in for com.google.firebase:firebase-firestore (com.google.firebase.firestore.DocumentSnapshot),
// which no registry here serves. A snapshot keeps the document as it was when read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    final FirebaseFirestore firestore;
    final String path;
    final Map<String, Object> data;   // null: the document does not exist

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    boolean exists() {
        return data != null;
    }

    /** The document mapped onto valueType, or null if it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        if (valueType == null) throw new NullPointerException("Provided POJO type must not be null.");
        return data == null ? null : CustomClassMapper.convertToCustomClass(data, valueType);
    }

    /**
     * The value at a field path (dots reach into maps), or null. Whole numbers come back as Long,
     * others as Double, dates as com.google.firebase.Timestamp.
     */
    public Object get(String field) {
        if (data == null) return null;
        Object value = Values.field(data, field);
        return value == Values.MISSING ? null : Values.deepCopy(value);
    }
}
