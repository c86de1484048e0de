// Stand-in for AdMob's client API (renamed d.h.b.c.g.a.xh2), held in ki2.j.b.
package d.h.b.c.g.a;

public final class xh2 {
}
