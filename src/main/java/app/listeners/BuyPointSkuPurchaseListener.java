/*
 * Click handler holding a single SkuDetails. On every tap it wraps that SKU in new
 * BillingFlowParams and asks the activity's BillingClient to start the purchase flow on top of the
 * activity.
 */
package app.listeners;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.qualelia.worldtalk.BuyPointActivity;
import com.android.billingclient.api.BillingFlowParams;

public final class BuyPointSkuPurchaseListener implements View.OnClickListener {

    public final BuyPointActivity activity;
    public final SkuDetails skuDetails;

    public BuyPointSkuPurchaseListener(BuyPointActivity activity, SkuDetails skuDetails){
        this.activity = activity;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void onClick(View v) {
        // Builds the billing flow parameters for this SKU and launches the purchase
        BillingFlowParams.Builder paramsBuilder = new BillingFlowParams.Builder();
        paramsBuilder.setSkuDetails(skuDetails);
        BillingFlowParams flowParams = paramsBuilder.build();
        // Nothing is credited at this point; the listener's work ends once the flow is started.
        activity.billingClient.launchBillingFlow(activity, flowParams);
    }
}
