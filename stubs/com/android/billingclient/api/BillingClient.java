// Stand-in for Play Billing's BillingClient; BillingClientImpl is the implementation.
package com.android.billingclient.api;

import android.app.Activity;

public abstract class BillingClient {
    /** Consumes a purchase; the answer goes to the listener. */
    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    /** Whether the client is connected to the store's billing service. */
    public abstract boolean isReady();

    /** Launches the purchase flow for the product in params. */
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
