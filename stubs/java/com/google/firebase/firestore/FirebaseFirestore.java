// Stand-in for com.google.firebase:firebase-firestore (com.google.firebase.firestore.FirebaseFirestore), which no
// registry here serves. The database is local, in-memory state: a map of document paths to field maps, seeded
// at first getInstance() from /firestore-seed.json on the class path ({"COLLECTION/doc": {fields}, ...}).
// Task results and snapshot events are delivered on the main looper, as the real library does.
package com.google.firebase.firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final String SEED_RESOURCE = "/firestore-seed.json";
    private static final String AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<QueryListener> listeners = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private Timestamp lastWriteTime = new Timestamp(0, 0);

    private FirebaseFirestore() {}

    /**
     * No FirebaseApp is needed here. The real getInstance() throws IllegalStateException when the
     * default FirebaseApp has not been initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.seed();
        }
        return instance;
    }

    /**
     * A null path reaches checkPath and fails there with IllegalArgumentException. The real method
     * rejects null with NullPointerException.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, true));
    }

    static String checkPath(String path, boolean collection) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("Provided path must not be empty.");
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        if ((segments.length % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document") + " reference. "
                    + (collection ? "Collection" : "Document") + " references must have an "
                    + (collection ? "odd" : "even") + " number of segments, but " + path + " has " + segments.length);
        }
        return path;
    }

    synchronized String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(AUTO_ID_CHARS.charAt(random.nextInt(AUTO_ID_CHARS.length())));
        return id.toString();
    }

    // ---- reads ----

    synchronized Map<String, Object> read(String path) {
        return documents.get(path);
    }

    /** The documents a query matches, in query order, as (path, data) pairs. */
    synchronized List<Map.Entry<String, Map<String, Object>>> run(Query query) {
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        String prefix = query.collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String path = e.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0 && query.matches(e.getValue())) {
                result.add(new AbstractMap.SimpleImmutableEntry<>(path, e.getValue()));
            }
        }
        result.sort(query::compare);
        if (query.startAfter != null) {
            Iterator<Map.Entry<String, Map<String, Object>>> it = result.iterator();
            while (it.hasNext()) {
                if (query.compareToCursor(it.next()) <= 0) it.remove();
            }
        }
        if (query.limit >= 0 && result.size() > query.limit) {
            return new ArrayList<>(result.subList(0, (int) query.limit));
        }
        return result;
    }

    // ---- writes: applied at once to local state, then listeners are told and the task completes ----

    Task<Void> setMerge(String path, Map<String, Object> data) {
        synchronized (this) {
            @SuppressWarnings("unchecked")
            Map<String, Object> merged = (Map<String, Object>) Values.resolve(data, documents.get(path), nextWriteTime(), true);
            documents.put(path, merged);
            notifyListeners();
        }
        // The task completes on a later main-looper turn even though nothing is sent anywhere. The
        // real library completes a write task only once the backend acknowledges it, so offline it
        // stays pending.
        return complete(null, null);
    }

    Task<Void> update(String path, List<String> fieldPaths, List<Object> values) {
        synchronized (this) {
            Map<String, Object> existing = documents.get(path);
            if (existing == null) {
                return complete(null, new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND));
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> updated = (Map<String, Object>) Values.deepCopy(existing);
            Timestamp now = nextWriteTime();
            for (int i = 0; i < fieldPaths.size(); i++) {
                setField(updated, fieldPaths.get(i), values.get(i), now);
            }
            documents.put(path, updated);
            notifyListeners();
        }
        return complete(null, null);
    }

    @SuppressWarnings("unchecked")
    private static void setField(Map<String, Object> doc, String fieldPath, Object value, Timestamp now) {
        String[] segments = fieldPath.split("\\.", -1);
        Map<String, Object> parent = doc;
        for (int i = 0; i < segments.length - 1; i++) {
            Object child = parent.get(segments[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                parent.put(segments[i], child);
            }
            parent = (Map<String, Object>) child;
        }
        String last = segments[segments.length - 1];
        parent.put(last, Values.resolve(value, parent.get(last), now, false));
    }

    // One time per write; strictly increasing so documents written in the same millisecond still order.
    private Timestamp nextWriteTime() {
        // Server timestamps here come from the device clock, kept strictly increasing by the steps
        // below. In the real library they come from the backend's clock.
        Timestamp now = Timestamp.now();
        if (now.compareTo(lastWriteTime) <= 0) {
            int nanos = lastWriteTime.getNanoseconds() + 1;
            now = nanos > 999_999_999 ? new Timestamp(lastWriteTime.getSeconds() + 1, 0)
                    : new Timestamp(lastWriteTime.getSeconds(), nanos);
        }
        lastWriteTime = now;
        return now;
    }

    // ---- snapshot listeners ----

    ListenerRegistration listen(Query query, Activity activity, EventListener<QuerySnapshot> eventListener) {
        QueryListener listener = new QueryListener(query, eventListener);
        synchronized (this) {
            listeners.add(listener);
            listener.deliver(run(query));
        }
        if (activity != null) listener.stopWith(activity);
        return listener;
    }

    private void notifyListeners() {
        for (QueryListener listener : listeners) {
            List<Map.Entry<String, Map<String, Object>>> result = run(listener.query);
            if (!result.equals(listener.lastResult)) listener.deliver(result);
        }
    }

    private final class QueryListener implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> eventListener;
        List<Map.Entry<String, Map<String, Object>>> lastResult;
        volatile boolean removed;

        QueryListener(Query query, EventListener<QuerySnapshot> eventListener) {
            this.query = query;
            this.eventListener = eventListener;
        }

        void deliver(List<Map.Entry<String, Map<String, Object>>> result) {
            lastResult = result;
            QuerySnapshot snapshot = new QuerySnapshot(FirebaseFirestore.this, result);
            post(() -> {
                // The error argument is always null in this stub. The real library can pass a
                // FirebaseFirestoreException, such as one with PERMISSION_DENIED, and then sends
                // no further events.
                if (!removed) eventListener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                listeners.remove(this);
            }
        }

        // Like the real activity-scoped listener: removed when the activity stops.
        void stopWith(Activity activity) {
            Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity a) {
                    if (a == activity) {
                        remove();
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                @Override public void onActivityDestroyed(Activity a) {}
            });
        }
    }

    // ---- main-looper delivery ----

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static <T> Task<T> complete(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> {
            if (error != null) source.setException(error);
            else source.setResult(result);
        });
        return source.getTask();
    }

    // ---- seed ----

    @SuppressWarnings("unchecked")
    private void seed() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) {
                Log.w("Firestore", SEED_RESOURCE + " not found on the class path; starting empty");
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONObject root = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            Iterator<String> paths = root.keys();
            while (paths.hasNext()) {
                String path = paths.next();
                documents.put(checkPath(path, false), (Map<String, Object>) fromJson(root.getJSONObject(path)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not read " + SEED_RESOURCE, e);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = ((JSONObject) json).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(fromJson(((JSONArray) json).get(i)));
            return list;
        }
        if (json == JSONObject.NULL) return null;
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return ((Number) json).doubleValue();
        return json;
    }
}
