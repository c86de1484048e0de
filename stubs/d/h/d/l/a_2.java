// Stand-in for the Firebase Realtime Database's DataSnapshot (renamed d.h.d.l.a_2):
// a frozen copy of the value at a path (a leaf value, a Map for a branch, or null).
package d.h.d.l;

public final class a_2 {
    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    /** The snapshot of a child path ("a" or "a/b"). */
    public a_2 a(String child) {
        return new a_2(g_2.find(value, d_2.join(java.util.List.of(), child)));
    }

    /** Whether there is a value here. */
    public boolean b() {
        return value != null;
    }

    /** The value: the leaf itself, a Map for a branch, null when absent. */
    public Object c() {
        return value;
    }
}
