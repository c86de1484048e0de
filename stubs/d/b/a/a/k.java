// Stand-in for Play Billing's SKU-details query (renamed d.b.a.a.k): looks the requested product ids up
// in what the store offers (b_2.storeSkuDetails, empty unless a test fills it) and hands the found ones
// to the app's SkuListCallback on the main thread.
package d.b.a.a;

import android.os.Handler;
import android.os.Looper;

import app.listeners.SkuListCallback;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class k implements Callable<Void> {
    private final b_2 client;
    private final List<r> skus;
    private final SkuListCallback callback;

    public k(b_2 client, String skuType, List<r> skus, SkuListCallback callback) {
        this.client = client;
        this.skus = skus;
        this.callback = callback;
    }

    @Override
    public Void call() {
        final e_2 result;
        final List<SkuDetails> found = new ArrayList<>();
        if (!client.b()) {
            result = p.j;
        } else {
            result = p.i;
            synchronized (b_2.storeSkuDetails) {
                for (SkuDetails details : b_2.storeSkuDetails) {
                    for (r sku : skus) {
                        if (sku.a.equals(details.c())) {
                            found.add(details);
                        }
                    }
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.a(result, result.a == 0 ? found : null));
        return null;
    }
}
