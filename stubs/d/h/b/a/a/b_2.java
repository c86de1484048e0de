// Stand-in for AdMob's MobileAds (renamed d.h.b.a.a.b_2): a(context, appId) initialises; nothing
// to start without a network.
package d.h.b.a.a;

import android.content.Context;

public final class b_2 {
    public static void a(Context context, String appId) {
    }
}
