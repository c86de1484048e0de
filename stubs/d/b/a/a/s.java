// Stand-in for Play Billing's purchases-updated receiver (renamed d.b.a.a.s). No store sends its
// broadcast here, so it delivers nothing; a test delivers a purchase by calling the listener (BuyPointActivity.z).
package d.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class s extends BroadcastReceiver {
    /** Whether the receiver has been registered. */
    public boolean b;
    public final t c;

    s(t owner) {
        this.c = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No store billing service: a broadcast carries no purchase that could be trusted.
    }
}
