// Stand-in for Play Billing's connection to the store's billing service.
// There is no store billing service here: whatever binds is not one, so setup answers "billing unavailable".
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public final class BillingServiceConnection implements ServiceConnection {
    public final BillingClientImpl client;
    /** The app's setup listener. */
    public final BillingClientStateListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.state = 0;
        BillingLogger.warn("BillingClient", "Bound service is not a store billing service.");
        new Handler(Looper.getMainLooper()).post(() -> listener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.state = 0;
    }
}
