// Stand-in for Play Billing's SkuDetails: a store product, read from its JSON
// (keys "productId", "price", "description").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    /** The description (the app shows it as the pack's discount line). */
    public String getDescription() {
        return json.optString("description");
    }

    /** The formatted price. */
    public String getPrice() {
        return json.optString("price");
    }

    /** The product id. */
    public String getSku() {
        return json.optString("productId");
    }
}
