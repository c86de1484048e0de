// Stand-in for Play Billing's purchases-broadcast manager (renamed d.b.a.a.t): holds the receiver (s)
// that the app registers for "com.android.vending.billing.PURCHASES_UPDATED".
package d.b.a.a;

import android.content.Context;

public final class t {
    public final Context a;
    public final s b;

    t(Context context) {
        this.a = context;
        this.b = new s(this);
    }
}
