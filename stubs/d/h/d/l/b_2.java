// Stand-in for the Firebase Realtime Database's DatabaseError (renamed d.h.d.l.b_2).
// The in-process tree never fails, so none is ever made; the callers only receive the type.
package d.h.d.l;

public final class b_2 {
}
