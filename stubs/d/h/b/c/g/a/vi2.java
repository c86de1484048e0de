// Stand-in for AdMob's native ad loader builder (renamed d.h.b.c.g.a.vi2), also the built loader:
// Q6 sets the native-ad listener, v6 the AdListener, J1() builds, y1(request) loads. Loading
// (posted to the main thread) hands the native-ad listener a d.h.b.c.a.t.k whose headline is made
// from the ad unit id; with no native-ad listener the AdListener gets v (failed to load).
package d.h.b.c.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.h.b.c.a.t.k;

public final class vi2 {
    private final String adUnitId;
    private q5 nativeListener;
    private fh2 adListener;

    public vi2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void Q6(q5 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void v6(fh2 listener) throws RemoteException {
        adListener = listener;
    }

    public vi2 J1() throws RemoteException {
        return this;
    }

    public void y1(kh2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeListener != null) nativeListener.a.e(new k("Ad " + adUnitId));
            else if (adListener != null) adListener.a.v(new d.h.b.c.a.k());
        });
    }
}
