// Part of the stand-in for com.google.firebase:firebase-firestore, which no registry here serves: how stored
// values (null, Boolean, Long, Double, Timestamp, String, List, Map) compare, copy and resolve field paths.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    /** Returned by field() for a path the document does not have (a stored null is a value). */
    static final Object MISSING = new Object();

    private Values() {}

    static Object field(Map<String, Object> data, String path) {
        Object value = data;
        for (String segment : path.split("\\.", -1)) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(segment)) {
                return MISSING;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    // Firestore's order of value types: null, booleans, numbers, timestamps, strings, arrays, maps.
    private static int typeOrder(Object v) {
        // Blob, GeoPoint and DocumentReference values reach the throw below in this stub, whereas
        // Firestore stores them and orders them between strings and arrays.
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 8;
        if (v instanceof Map) return 9;
        throw new IllegalArgumentException("Unsupported stored value: " + v.getClass().getName());
    }

    static boolean equal(Object a, Object b) {
        return typeOrder(a) == typeOrder(b) && compare(a, b) == 0;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ta = typeOrder(a), tb = typeOrder(b);
        if (ta != tb) return Integer.compare(ta, tb);
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return compareNumbers((Number) a, (Number) b);
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                // String.compareTo orders by UTF-16 code units, while Firestore orders strings by
                // their UTF-8 bytes. So a character above U+FFFF sorts before U+FFFF here but
                // after it in Firestore, and map keys in the TreeMap comparison below follow the
                // same UTF-16 order.
                return ((String) a).compareTo((String) b);
            case 8: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < la.size() && i < lb.size(); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default: {
                Iterator<Map.Entry<String, Object>> ia = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next(), eb = ib.next();
                    int c = ea.getKey().compareTo(eb.getKey());
                    if (c == 0) c = compare(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
        }
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) return Long.compare(a.longValue(), b.longValue());
        double da = a.doubleValue(), db = b.doubleValue();
        // NaN sorts before every other number.
        if (Double.isNaN(da) || Double.isNaN(db)) return Boolean.compare(!Double.isNaN(da), !Double.isNaN(db));
        int c = Double.compare(da == 0.0 ? 0.0 : da, db == 0.0 ? 0.0 : db);
        if (c != 0) return c;
        // Equal as doubles: a long beyond 2^53 may still differ from the double it rounds to.
        if (a instanceof Long) return Long.compare(a.longValue(), (long) db);
        if (b instanceof Long) return Long.compare((long) da, b.longValue());
        return 0;
    }

    @SuppressWarnings("unchecked")
    static Object deepCopy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                copy.put(e.getKey(), deepCopy(e.getValue()));
            }
            return copy;
        }
        if (v instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object o : (List<Object>) v) copy.add(deepCopy(o));
            return copy;
        }
        return v;
    }

    /**
     * Resolves the FieldValue sentinels in a value about to be written, against old, the value
     * stored at the same path. With mergeMaps, a non-empty map is merged into a stored map.
     */
    @SuppressWarnings("unchecked")
    static Object resolve(Object v, Object old, Timestamp now, boolean mergeMaps) {
        if (v == FieldValue.SERVER_TIMESTAMP) return now;
        if (v instanceof FieldValue.Increment) return increment(old, ((FieldValue.Increment) v).operand);
        if (v instanceof Map) {
            Map<String, Object> result = mergeMaps && old instanceof Map && !((Map<?, ?>) v).isEmpty()
                    ? new LinkedHashMap<>((Map<String, Object>) old) : new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                Object oldChild = old instanceof Map ? ((Map<String, Object>) old).get(e.getKey()) : null;
                result.put(e.getKey(), resolve(e.getValue(), oldChild, now, mergeMaps));
            }
            return result;
        }
        if (v instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object o : (List<Object>) v) {
                if (o instanceof FieldValue) {
                    throw new IllegalArgumentException("Invalid data. FieldValue sentinels are not supported inside arrays");
                }
                result.add(resolve(o, null, now, false));
            }
            return result;
        }
        return v;
    }

    private static Object increment(Object old, Number operand) {
        if (old instanceof Long && operand instanceof Long) {
            long a = (Long) old, b = (Long) operand, sum = a + b;
            // Overflow saturates, as on the server.
            if (((a ^ sum) & (b ^ sum)) < 0) return a < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
            return sum;
        }
        if (old instanceof Number) return ((Number) old).doubleValue() + operand.doubleValue();
        return operand instanceof Long ? operand : operand.doubleValue();
    }
}
