// Stand-in for AdMob's remote rewarded video ad (renamed d.h.b.c.g.a.ah). Z6 loads (posted to
// the main thread: n0); show() runs C (opened), f0 (started), onRewardedVideoCompleted,
// o0 (rewarded, with REWARD_AMOUNT of REWARD_TYPE), d0 (closed), posted, on the listener of jh.
package d.h.b.c.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.h.b.c.e.b_2;

public final class ah {
    // The reward every watched ad gives (the one setting of this stand-in).
    public static final int REWARD_AMOUNT = 2;
    public static final String REWARD_TYPE = "points";

    private jh listener;
    private boolean loaded;

    public void N(jh listener) throws RemoteException {
        this.listener = listener;
    }

    public void Z6(mh request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            d.h.b.c.a.a0.b_2 l = target();
            if (l != null) l.n0();
        });
    }

    public boolean isLoaded() throws RemoteException {
        return loaded;
    }

    public void show() throws RemoteException {
        if (!loaded) return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            d.h.b.c.a.a0.b_2 l = target();
            if (l == null) return;
            l.C();
            l.f0();
            l.onRewardedVideoCompleted();
            l.o0(new hh(REWARD_AMOUNT, REWARD_TYPE));
            l.d0();
        });
    }

    // destroy
    public void k6(b_2<?> context) throws RemoteException {
        loaded = false;
        listener = null;
    }

    // pause
    public void n3(b_2<?> context) throws RemoteException {
    }

    // resume
    public void A1(b_2<?> context) throws RemoteException {
    }

    private d.h.b.c.a.a0.b_2 target() {
        return listener == null ? null : listener.d;
    }
}
