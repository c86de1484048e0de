// Stand-in for the Tasks API's OnCompleteListener (renamed d.h.b.c.j.b_2).
package d.h.b.c.j;

public interface b_2 {
    void a(e_2 task);
}
