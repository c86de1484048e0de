// Stand-in for Google sign-in's options extension (renamed d.h.b.c.b.a.d.c.a_2): an extra
// sign-in requirement, identified by its type.
package d.h.b.c.b.a.d.c;

public class a_2 {
    public int a;
}
