// Stand-in for AdMob's ad request parcel (renamed d.h.b.c.g.a.kh2), made by lh2.a.
package d.h.b.c.g.a;

public final class kh2 {
}
