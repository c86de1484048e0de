// Stand-in for AdMob's native-ad-loaded listener adapter (renamed d.h.b.c.g.a.q5): a the app's listener.
package d.h.b.c.g.a;

import d.h.b.c.a.t.k;

public final class q5 {
    public final k.a_2 a;

    public q5(k.a_2 listener) {
        this.a = listener;
    }
}
