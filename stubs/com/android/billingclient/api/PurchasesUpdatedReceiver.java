// Stand-in for Play Billing's purchases-updated receiver. No store sends its
// broadcast here, so it delivers nothing; a test delivers a purchase by calling the listener (BuyPointActivity.onPurchasesUpdated).
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PurchasesUpdatedReceiver extends BroadcastReceiver {
    /** Whether the receiver has been registered. */
    public boolean registered;
    public final PurchasesBroadcastManager manager;

    PurchasesUpdatedReceiver(PurchasesBroadcastManager owner) {
        this.manager = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No store billing service: a broadcast carries no purchase that could be trusted.
    }
}
