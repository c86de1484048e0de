// Stand-in for Play Billing's purchases-broadcast manager: holds the receiver
// that the app registers for "com.android.vending.billing.PURCHASES_UPDATED".
package com.android.billingclient.api;

import android.content.Context;

public final class PurchasesBroadcastManager {
    public final Context context;
    public final PurchasesUpdatedReceiver receiver;

    PurchasesBroadcastManager(Context context) {
        this.context = context;
        this.receiver = new PurchasesUpdatedReceiver(this);
    }
}
