// Stand-in for AdMob's LoadAdError (renamed d.h.b.c.a.k).
package d.h.b.c.a;

public class k {
}
