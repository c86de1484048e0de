// Stand-in for AdMob's InterstitialAd (renamed d.h.b.c.a.j_2): d(id) sets the unit, b(request)
// loads (posted to the main thread), a() is loaded, c(listener) sets the b_2 listener, f() shows:
// B() (opened) then h() (closed), posted, so a listener set right after f() gets them.
package d.h.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j_2 {
    private b_2 listener;
    private boolean loaded;

    public j_2(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean a() {
        return loaded;
    }

    public void c(b_2 listener) {
        this.listener = listener;
    }

    public void f() {
        if (!loaded) return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.B();
            listener.h();
        });
    }
}
