// Stand-in for AdMob's rewarded-video listener adapter (renamed d.h.b.c.g.a.jh): d the app's listener.
package d.h.b.c.g.a;

public final class jh {
    public d.h.b.c.a.a0.b_2 d;
}
