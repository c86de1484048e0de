// Stand-in for Play Billing's connection to the store's billing service (renamed d.b.a.a.o).
// There is no store billing service here: whatever binds is not one, so setup answers "billing unavailable".
package d.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public final class o implements ServiceConnection {
    public final b_2 a;
    /** The app's setup listener. */
    public final c_2 b;

    public o(b_2 client, c_2 listener) {
        this.a = client;
        this.b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a.a = 0;
        d.h.b.c.g.i.a_2.b("BillingClient", "Bound service is not a store billing service.");
        new Handler(Looper.getMainLooper()).post(() -> b.a(p.b));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.a = 0;
    }
}
