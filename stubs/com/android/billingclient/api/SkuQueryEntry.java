// Stand-in for Play Billing's per-SKU query entry: one product id to look up.
package com.android.billingclient.api;

public final class SkuQueryEntry {
    public final String sku;

    public SkuQueryEntry(String sku) {
        this.sku = sku;
    }
}
