// Stand-in for the Firebase Realtime Database's FirebaseDatabase:
// one JSON-like tree (nested Maps) held in the process, first loaded from
// stubs/database.json.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static Map<String, Object> tree;

    private FirebaseDatabase() {
    }

    /** The database instance. */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(List.of());
    }

    /** For tests: starts over from the file's content (empty when there is no file). */
    public static synchronized void reset() {
        tree = load();
    }

    /** Deep copy of the value at path, or null. */
    static synchronized Object get(List<String> path) {
        return copy(find(root(), path));
    }

    /** Sets each (possibly "a/b") child of path to its value; null removes it. */
    static synchronized void update(List<String> path, Map<String, Object> values) {
        // Entries are set one at a time in map order, so overlapping keys such as "a" and "a/b"
        // both apply; the real updateChildren rejects overlapping paths.
        for (Map.Entry<String, Object> e : values.entrySet()) {
            List<String> full = DatabaseReference.join(path, e.getKey());
            set(full, copy(e.getValue()));
        }
    }

    static Object find(Object node, List<String> path) {
        for (String part : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    private static Map<String, Object> root() {
        if (tree == null) {
            tree = load();
        }
        return tree;
    }

    @SuppressWarnings("unchecked")
    private static void set(List<String> path, Object value) {
        if (path.isEmpty()) {
            tree = value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
            return;
        }
        Map<String, Object> node = root();
        int last = path.size() - 1;
        for (int i = 0; i < last; i++) {
            Object child = node.get(path.get(i));
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                node.put(path.get(i), child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null || (value instanceof Map && ((Map<?, ?>) value).isEmpty())) {
            node.remove(path.get(last));
            prune(root(), path, 0);
        } else {
            node.put(path.get(last), value);
        }
    }

    /** Removes maps left empty along path, as the real database keeps no empty nodes. */
    @SuppressWarnings("unchecked")
    private static void prune(Map<String, Object> node, List<String> path, int i) {
        if (i >= path.size() - 1) {
            return;
        }
        Object child = node.get(path.get(i));
        if (child instanceof Map) {
            prune((Map<String, Object>) child, path, i + 1);
            if (((Map<?, ?>) child).isEmpty()) {
                node.remove(path.get(i));
            }
        }
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object v = copy(e.getValue());
            if (v != null) {
                out.put(String.valueOf(e.getKey()), v);
            }
        }
        return out;
    }

    private static Map<String, Object> load() {
        File file = new File("stubs/database.json");
        if (!file.isFile()) {
            return new LinkedHashMap<>();
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return fromJson(new JSONObject(text));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot load " + file, e);
        }
    }

    private static Map<String, Object> fromJson(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = fromJsonValue(object.get(key));
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** Objects become maps, arrays maps keyed "0", "1", ...; JSON null is absent. */
    private static Object fromJsonValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return fromJson((JSONObject) value);
        }
        // Arrays stay maps here; the real database gives such index-keyed nodes back from
        // getValue() as a List.
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < array.length(); i++) {
                Object item = fromJsonValue(array.get(i));
                if (item != null) {
                    map.put(String.valueOf(i), item);
                }
            }
            return map;
        }
        // Whole numbers stay as org.json parses them, often Integer, and values written through
        // update keep the caller's type; the real getValue() gives Long.
        return value == JSONObject.NULL ? null : value;
    }
}
