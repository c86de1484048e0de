// Stand-in for AdMob's RewardedVideoAd (renamed d.h.b.c.g.a.oh): a the ad, b the context, c the
// lock the app takes, d the listener adapter.
package d.h.b.c.g.a;

import android.content.Context;

public final class oh {
    public final ah a = new ah();
    public final Context b;
    public final Object c = new Object();
    public final jh d = new jh();

    public oh(Context context) {
        this.b = context;
    }
}
