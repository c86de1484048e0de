// Stand-in for Play Core's OnSuccessListener (renamed d.h.b.e.a.h.b_2).
package d.h.b.e.a.h;

public interface b_2 {
    void a(Object result);
}
