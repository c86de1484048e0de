// Stand-in for Play Billing's BillingClientImpl. There is no store billing
// service here: the app's own connection attempt (inlined in BuyPointActivity) finds none and leaves
// the client disconnected ("billing unavailable"). Only a test connects it (connectAsStore) and gives
// the store's products (storeSkuDetails); purchases come from a test calling BuyPointActivity.onPurchasesUpdated.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends BillingClient {
    /** Test-facing: the products the store answers SKU queries with; empty unless a test adds some. */
    public static final List<SkuDetails> storeSkuDetails = new ArrayList<>();

    /** The action of the store's purchase screen (none is installed here). */
    public static final String PURCHASE_ACTION = "com.android.vending.billing.PURCHASE";

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;
    /** Library version name sent with the bind intent. */
    public final String versionName;
    /** Purchases-broadcast manager (holds the receiver the app registers). */
    public final PurchasesBroadcastManager broadcastManager;
    public final Context context;
    /** Connection to the store's service, holding the app's setup listener. */
    public BillingServiceConnection serviceConnection;

    public BillingClientImpl(String versionName, Context context, PurchasesUpdatedListener purchasesListener) {
        this.versionName = versionName;
        this.context = context.getApplicationContext();
        this.broadcastManager = new PurchasesBroadcastManager(this.context);
    }

    /** Test-facing: plays the store accepting the connection; the app's setup listener gets OK on the main thread. */
    public void connectAsStore() {
        state = 2;
        final BillingServiceConnection connection = serviceConnection;
        if (connection != null) {
            main(() -> connection.listener.onBillingSetupFinished(BillingResults.OK));
        }
    }

    @Override
    public boolean isReady() {
        return state == 2;
    }

    @Override
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult result = isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
        main(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    /** When connected, starts the store's purchase screen for the product. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        activity.startActivity(new Intent(PURCHASE_ACTION).putExtra("productId", params.skuDetails.getSku()));
        return BillingResults.OK;
    }

    /** Runs a query; null when it could not start (not connected). The store's list is in the process,
     *  so the query ends at once and onTimeout is never needed. */
    public <T> Future<T> runQuery(Callable<T> query, long timeoutMillis, Runnable onTimeout) {
        if (!isReady()) {
            return null;
        }
        FutureTask<T> task = new FutureTask<>(query);
        task.run();
        return task;
    }

    /** The result for a query that could not start. */
    public BillingResult disconnectedResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    private static void main(Runnable SkuQueryEntry) {
        new Handler(Looper.getMainLooper()).post(SkuQueryEntry);
    }
}
