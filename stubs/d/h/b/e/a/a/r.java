// Stand-in for Play Core's app-update component (renamed d.h.b.e.a.a.r): f.a() gives the manager.
package d.h.b.e.a.a;

public final class r {
    public final g_2 f;

    public r(g_2 module) {
        this.f = module;
    }
}
