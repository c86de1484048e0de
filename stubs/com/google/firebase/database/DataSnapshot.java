// Stand-in for the Firebase Realtime Database's DataSnapshot:
// a frozen copy of the value at a path (a leaf value, a Map for a branch, or null).
package com.google.firebase.database;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The snapshot of a child path ("a" or "a/b"). */
    public DataSnapshot child(String child) {
        return new DataSnapshot(FirebaseDatabase.find(value, DatabaseReference.join(java.util.List.of(), child)));
    }

    /** Whether there is a value here. */
    public boolean exists() {
        return value != null;
    }

    /** The value: the leaf itself, a Map for a branch, null when absent. */
    public Object getValue() {
        return value;
    }
}
