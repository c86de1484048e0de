// Stand-in for AdMob's AdListener (renamed d.h.b.c.a.b_2).
package d.h.b.c.a;

public abstract class b_2 {
    // opened (shown full screen)
    public void B() {
    }

    // closed
    public void h() {
    }

    // failed to load
    public void v(k error) {
    }
}
