// Stand-in for AdMob's ad-loader-builder factory call (renamed d.h.b.c.g.a.gi2): b(..) makes the
// loader builder vi2 for the ad unit.
package d.h.b.c.g.a;

import android.content.Context;

public final class gi2 {
    private final String adUnitId;

    public gi2(xh2 client, Context context, String adUnitId, xa adapters) {
        this.adUnitId = adUnitId;
    }

    public vi2 b(Context context, boolean remote) {
        return new vi2(adUnitId);
    }
}
