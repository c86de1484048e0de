// Stand-in for the Firebase Realtime Database's DatabaseReference:
// a path into FirebaseDatabase's in-process tree; answers are posted to the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DatabaseReference {
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = Collections.unmodifiableList(path);
    }

    /** The reference at a child path ("a" or "a/b/c"). */
    public DatabaseReference child(String child) {
        return new DatabaseReference(join(path, child));
    }

    /** One read of the value here, answered on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(FirebaseDatabase.get(path));
        post(() -> listener.onDataChange(snapshot));
    }

    /** Applies the values now, then tells the listener on the main thread. */
    public void updateChildren(Map<String, Object> values, CompletionListener listener) {
        FirebaseDatabase.update(path, values);
        if (listener != null) {
            post(() -> listener.onComplete(null, this));
        }
    }

    static List<String> join(List<String> base, String child) {
        List<String> out = new ArrayList<>(base);
        for (String part : child.split("/")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return out;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The answer to updateChildren: error is null on success. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
