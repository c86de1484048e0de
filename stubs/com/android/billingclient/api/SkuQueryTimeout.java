// Stand-in for Play Billing's query-timeout answer: tells the SkuListCallback the
// query timed out, with no list.
package com.android.billingclient.api;

import app.listeners.SkuListCallback;

public final class SkuQueryTimeout implements Runnable {
    private final SkuListCallback callback;

    public SkuQueryTimeout(SkuListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(BillingResults.SERVICE_TIMEOUT, null);
    }
}
