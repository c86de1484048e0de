// Stand-in for Play Billing's table of ready-made results.
package com.android.billingclient.api;

public final class BillingResults {
    /** Billing unavailable: no store billing service on the device. */
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3);
    /** Developer error: the client is already connecting. */
    public static final BillingResult ALREADY_CONNECTING = new BillingResult(5);
    /** Developer error: bad query parameters. */
    public static final BillingResult EMPTY_SKU_TYPE = new BillingResult(5);
    /** Service timeout: a query got no answer in time. */
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);
    /** OK. */
    public static final BillingResult OK = new BillingResult(0);
    /** Service disconnected: the client is not (or no longer) connected. */
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1);
}
