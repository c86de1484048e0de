// Stand-in for AdMob's mediation adapter creator (renamed d.h.b.c.g.a.xa): no adapters here.
package d.h.b.c.g.a;

public final class xa {
}
