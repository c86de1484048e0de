// Stand-in for the Firebase Realtime Database's ValueEventListener (renamed d.h.d.l.o).
package d.h.d.l;

public interface o {
    void b(a_2 snapshot);

    void a(b_2 error);
}
