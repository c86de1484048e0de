// Stand-in for Play Billing's SKU-details query: looks the requested product ids up
// in what the store offers (BillingClientImpl.storeSkuDetails, empty unless a test fills it) and hands the found ones
// to the app's SkuListCallback on the main thread.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import app.listeners.SkuListCallback;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SkuDetailsQuery implements Callable<Void> {
    private final BillingClientImpl client;
    private final List<SkuQueryEntry> skus;
    private final SkuListCallback callback;

    public SkuDetailsQuery(BillingClientImpl client, String skuType, List<SkuQueryEntry> skus, SkuListCallback callback) {
        this.client = client;
        this.skus = skus;
        this.callback = callback;
    }

    @Override
    public Void call() {
        final BillingResult result;
        final List<SkuDetails> found = new ArrayList<>();
        if (!client.isReady()) {
            result = BillingResults.SERVICE_DISCONNECTED;
        } else {
            result = BillingResults.OK;
            synchronized (BillingClientImpl.storeSkuDetails) {
                for (SkuDetails details : BillingClientImpl.storeSkuDetails) {
                    for (SkuQueryEntry sku : skus) {
                        if (sku.sku.equals(details.getSku())) {
                            found.add(details);
                        }
                    }
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.a(result, result.responseCode == 0 ? found : null));
        return null;
    }
}
