// Stand-in for AdMob's internal ad request (renamed d.h.b.c.g.a.rk2), built from uk2.
package d.h.b.c.g.a;

public final class rk2 {
    public rk2(uk2 builder) {
    }
}
