// Stand-in for AdMob's rewarded-video request parcel (renamed d.h.b.c.g.a.mh).
package d.h.b.c.g.a;

public final class mh {
    public mh(kh2 request, String adUnitId) {
    }
}
