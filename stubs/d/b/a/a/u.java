// Stand-in for Play Billing's query-timeout answer (renamed d.b.a.a.u): tells the SkuListCallback the
// query timed out, with no list.
package d.b.a.a;

import app.listeners.SkuListCallback;

public final class u implements Runnable {
    private final SkuListCallback callback;

    public u(SkuListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(p.h, null);
    }
}
