// Stand-in for Play Billing's BillingResult: the response code of a billing call.
package com.android.billingclient.api;

public class BillingResult {
    /** Response code: 0 OK, 3 billing unavailable, 5 developer error, -1 service disconnected, -3 timeout. */
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
