// Stand-in for com.google.firebase:firebase-firestore (com.google.firebase.firestore.DocumentReference),
// which no registry here serves.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null) throw new NullPointerException("Provided collection path must not be null.");
        return new CollectionReference(firestore, FirebaseFirestore.checkPath(path + "/" + collectionPath, true));
    }

    public Task<DocumentSnapshot> get() {
        // The returned task always succeeds with the local state. The real get() can fail, for
        // example with UNAVAILABLE when the device is offline and no cached copy exists.
        return FirebaseFirestore.complete(new DocumentSnapshot(firestore, path, firestore.read(path)), null);
    }

    /** Writes data (a Map or a bean) into the document, creating it if needed, merging with what is stored. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        if (data == null) throw new NullPointerException("Provided data must not be null.");
        if (options == null) throw new NullPointerException("Provided options must not be null.");
        Object converted = CustomClassMapper.serialize(data);
        if (!(converted instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + data.getClass().getName());
        }
        // The options are only null-checked, so every call merges into the stored document. The
        // real library applies them, so that SetOptions.mergeFields, for example, writes only the
        // listed fields.
        return firestore.setMerge(path, (Map<String, Object>) converted);
    }

    /** Sets fields (dotted paths reach into maps); the task fails with NOT_FOUND if the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        List<String> fields = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        fields.add(field);
        values.add(CustomClassMapper.serialize(value));
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            if (!(moreFieldsAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("Excepted field name at argument position " + (i + 3) + " but got " + moreFieldsAndValues[i] + " in call to update.");
            }
            fields.add((String) moreFieldsAndValues[i]);
            values.add(CustomClassMapper.serialize(moreFieldsAndValues[i + 1]));
        }
        for (String f : fields) {
            if (f == null || f.isEmpty() || f.startsWith(".") || f.endsWith(".") || f.contains("..")) {
                throw new IllegalArgumentException("Invalid field path (" + f + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
            }
        }
        return firestore.update(path, fields, values);
    }
}
