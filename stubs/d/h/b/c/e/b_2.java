// Stand-in for Google Play services' ObjectWrapper (renamed d.h.b.c.e.b_2): wraps an object for
// a remote call.
package d.h.b.c.e;

public final class b_2<T> {
    public b_2(T object) {
    }
}
