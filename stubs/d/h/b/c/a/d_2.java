// Stand-in for AdMob's AdRequest (renamed d.h.b.c.a.d_2) and its Builder (a_2).
package d.h.b.c.a;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
