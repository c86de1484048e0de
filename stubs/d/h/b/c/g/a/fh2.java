// Stand-in for AdMob's AdListener adapter (renamed d.h.b.c.g.a.fh2): a the app's listener.
package d.h.b.c.g.a;

import d.h.b.c.a.b_2;

public final class fh2 {
    public final b_2 a;

    public fh2(b_2 listener) {
        this.a = listener;
    }
}
