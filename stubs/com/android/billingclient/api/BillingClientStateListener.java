// Stand-in for Play Billing's BillingClientStateListener: the setup answer.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult setupResult);
}
