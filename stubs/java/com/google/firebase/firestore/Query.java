// Stand-in for com.google.firebase:firebase-firestore (com.google.firebase.firestore.Query), which no registry
// here serves. A query is an immutable description; FirebaseFirestore.run() evaluates it on local state.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds an immutable description of filters, orderings, a start cursor and a limit, which local
 * evaluation reads through matches(), compare() and compareToCursor(). Unlike Firestore's Query,
 * it has only equality and array-contains filters, startAfter from a snapshot, and limit, with no
 * range, in, not-equal, startAt, endAt or limitToLast.
 */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final int EQUAL = 0, ARRAY_CONTAINS = 1;

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;      // {kind, field, stored value}
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    final Object[] startAfter;                  // order-by values, then the document path
    final long limit;                           // -1: none

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null, -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<String> orderFields,
                  List<Direction> orderDirections, Object[] startAfter, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.startAfter = startAfter;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(EQUAL, field, value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(ARRAY_CONTAINS, field, value);
    }

    private Query where(int kind, String field, Object value) {
        Object stored = CustomClassMapper.serialize(value);
        if (stored instanceof FieldValue) throw new IllegalArgumentException("Invalid query. FieldValue sentinels can't be used in queries.");
        List<Object[]> newFilters = new ArrayList<>(filters);
        newFilters.add(new Object[]{kind, checkField(field), stored});
        return new Query(firestore, collectionPath, newFilters, orderFields, orderDirections, startAfter, limit);
    }

    public Query orderBy(String field, Direction direction) {
        if (startAfter != null) {
            throw new IllegalStateException("Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy().");
        }
        if (direction == null) throw new NullPointerException("Provided direction must not be null.");
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(checkField(field));
        directions.add(direction);
        return new Query(firestore, collectionPath, filters, fields, directions, null, limit);
    }

    /** Starts after the given document's position in this query's order. */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot == null) throw new NullPointerException("Provided snapshot must not be null.");
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist for startAfter().");
        }
        Object[] cursor = new Object[orderFields.size() + 1];
        for (int i = 0; i < orderFields.size(); i++) {
            Object value = Values.field(snapshot.data, orderFields.get(i));
            if (value == Values.MISSING) {
                throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a document for which the field '"
                        + orderFields.get(i) + "' (used as the orderBy) does not exist.");
            }
            cursor[i] = value;
        }
        cursor[orderFields.size()] = snapshot.path;
        return new Query(firestore, collectionPath, filters, orderFields, orderDirections, cursor, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orderFields, orderDirections, startAfter, limit);
    }

    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.complete(new QuerySnapshot(firestore, firestore.run(this)), null);
    }

    /** Fires with the current result, then again after every write that changes it. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, null, listener);
    }

    /** As above, and the listener is removed when the activity stops. */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, activity, listener);
    }

    /**
     * Firestore's own field path parsing also rejects paths containing '~', '*', '/', '[' or ']';
     * this stub lets them through, and Values.field then looks them up as plain map keys.
     */
    private static String checkField(String field) {
        if (field == null || field.isEmpty() || field.startsWith(".") || field.endsWith(".") || field.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + field + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return field;
    }

    // ---- evaluation (used by FirebaseFirestore.run) ----

    @SuppressWarnings("unchecked")
    boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            Object value = Values.field(data, (String) filter[1]);
            if (value == Values.MISSING) return false;
            if ((int) filter[0] == EQUAL) {
                if (!Values.equal(value, filter[2])) return false;
            } else {
                if (!(value instanceof List)) return false;
                boolean found = false;
                for (Object item : (List<Object>) value) {
                    if (Values.equal(item, filter[2])) {
                        found = true;
                        break;
                    }
                }
                if (!found) return false;
            }
        }
        // A document without an order-by field is left out of the result.
        for (String field : orderFields) {
            if (Values.field(data, field) == Values.MISSING) return false;
        }
        return true;
    }

    int compare(Map.Entry<String, Map<String, Object>> a, Map.Entry<String, Map<String, Object>> b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = Values.compare(Values.field(a.getValue(), orderFields.get(i)), Values.field(b.getValue(), orderFields.get(i)));
            if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
        }
        return keyDirection() * comparePaths(a.getKey(), b.getKey());
    }

    int compareToCursor(Map.Entry<String, Map<String, Object>> doc) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = Values.compare(Values.field(doc.getValue(), orderFields.get(i)), startAfter[i]);
            if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
        }
        return keyDirection() * comparePaths(doc.getKey(), (String) startAfter[orderFields.size()]);
    }

    // Ties are broken by document key, in the direction of the last orderBy.
    private int keyDirection() {
        return !orderDirections.isEmpty() && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING ? -1 : 1;
    }

    private static int comparePaths(String a, String b) {
        String[] sa = a.split("/"), sb = b.split("/");
        for (int i = 0; i < sa.length && i < sb.length; i++) {
            int c = sa[i].compareTo(sb[i]);
            if (c != 0) return c;
        }
        return Integer.compare(sa.length, sb.length);
    }
}
