/*
 * Reacts to billing setup for BuyPointActivity. With response code 0 and a ready client, it builds
 * an in-app SKU details query from skuList and runs it with a timeout, sending the outcome to a
 * SkuListCallback. When the query cannot be scheduled, the callback still receives a result with
 * null details. When the client is not ready, only a toast is shown.
 */
package app.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;

import java.util.ArrayList;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsQuery;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.SkuQueryEntry;
import com.android.billingclient.api.SkuQueryTimeout;
import com.android.billingclient.api.BillingLogger;

// Requests in-app SKU details once billing setup has succeeded.
public class PurchaseUpdateListener implements BillingClientStateListener {
    public final BuyPointActivity activity;

    public PurchaseUpdateListener(BuyPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any other response code ends here without a message.
        if (result.responseCode == 0) {
            BuyPointActivity buyPointActivity = this.activity;
            if (buyPointActivity.billingClient.isReady()) {
                // The loop below runs on this copy of skuList.
                ArrayList<String> productIds = new ArrayList<>(buyPointActivity.skuList);
                BillingClient client = buyPointActivity.billingClient;
                SkuListCallback skuCallback = new SkuListCallback(buyPointActivity);
                BillingClientImpl clientImpl = (BillingClientImpl) client;
                BillingResult billingResult;
                // Readiness is checked again on the implementation, which gives
                // SERVICE_DISCONNECTED if the client dropped after the check above.
                if (!clientImpl.isReady()) {
                    billingResult = BillingResults.SERVICE_DISCONNECTED;
                } else if (TextUtils.isEmpty("inapp")) {
                    BillingLogger.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    billingResult = BillingResults.EMPTY_SKU_TYPE;
                } else {
                    ArrayList skuParams = new ArrayList<>();
                    for (String skuId : productIds) {
                        // Each SKU id must be non-empty. A single null or empty id throws
                        // IllegalArgumentException, and no query is sent.
                        if (TextUtils.isEmpty(skuId)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skuParams.add(new SkuQueryEntry(skuId));
                    }
                    // A non-null future means the query is running and the callback will be invoked later.
                    if (clientImpl.runQuery(new SkuDetailsQuery(clientImpl, "inapp", skuParams, skuCallback), 30000L, new SkuQueryTimeout(skuCallback)) != null) {
                        return;
                    }
                    // A null future means the query could not be scheduled, so the client's
                    // disconnected result is reported instead.
                    billingResult = clientImpl.disconnectedResult();
                }
                // Every failure path reaches this call with its own result and null in place of
                // details.
                skuCallback.a(billingResult, null);
            } else {
                Toast.makeText(buyPointActivity, "Billing client not ready please wait!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
