/*
 * Starts the Play Billing purchase flow for one SKU when its view is clicked, using the activity's
 * billing client and the activity as the host of the purchase screen. SkuListCallback attaches it
 * to the starter pack layout.
 */
package app.listeners;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.qualelia.worldtalk.BuyPointActivity;

import java.util.Objects;
import com.android.billingclient.api.BillingFlowParams;

public final class PurchaseClickListener implements View.OnClickListener {
    public final BuyPointActivity activity;
    public final SkuDetails skuDetails;

    @Override
    public final void onClick(View v) {
        BuyPointActivity activity = this.activity;
        SkuDetails skuDetails = this.skuDetails;
        Objects.requireNonNull(activity);
        {
            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
            builder.setSkuDetails(skuDetails);
            BillingFlowParams params = builder.build();
            // This only launches the flow; the returned result and the purchase outcome are not
            // handled here.
            activity.billingClient.launchBillingFlow(activity, params);
        }
    }

    public PurchaseClickListener(BuyPointActivity activity, SkuDetails skuDetails) {
        this.activity = activity;
        this.skuDetails = skuDetails;
    }
}
