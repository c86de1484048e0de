// Stand-in for Play Core's component holder (renamed d.h.b.d.a_2): the cached update component a
// and a not-null check.
package d.h.b.d;

public final class a_2 {
    public static d.h.b.e.a.a.r a;

    /** Not-null check for a component's module. */
    public static <T> T C(T object, Class<T> type) {
        if (object == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return object;
    }
}
