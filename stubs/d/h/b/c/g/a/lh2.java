// Stand-in for AdMob's request-parcel factory (renamed d.h.b.c.g.a.lh2).
package d.h.b.c.g.a;

import android.content.Context;

public final class lh2 {
    public static kh2 a(Context context, rk2 request) {
        return new kh2();
    }
}
