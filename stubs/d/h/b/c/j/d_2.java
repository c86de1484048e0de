// Stand-in for the Tasks API's OnSuccessListener (renamed d.h.b.c.j.d_2).
package d.h.b.c.j;

public interface d_2 {
    void a(Object result);
}
