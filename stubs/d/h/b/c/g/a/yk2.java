// Stand-in for AdMob's internal MobileAds singleton (renamed d.h.b.c.g.a.yk2): a(context) gives a
// rewarded video ad.
package d.h.b.c.g.a;

import android.content.Context;

public final class yk2 {
    private static final yk2 INSTANCE = new yk2();

    public static yk2 d() {
        return INSTANCE;
    }

    public oh a(Context context) {
        return new oh(context);
    }
}
