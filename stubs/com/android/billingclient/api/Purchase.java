// Stand-in for Play Billing's Purchase: a purchase read from the store's purchase JSON
// (keys "productId", "purchaseToken", "purchaseState": 0 purchased, 1 canceled, 2 pending).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    /** The purchase state: 1 purchased, 2 pending, 0 anything else. */
    public int getPurchaseState() {
        switch (json.optInt("purchaseState", -1)) {
            case 0:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /** The purchase token, or null when the JSON has none. */
    public String getPurchaseToken() {
        return json.has("purchaseToken") ? json.optString("purchaseToken") : null;
    }

    /** The product id. */
    public String getSku() {
        return json.optString("productId");
    }
}
