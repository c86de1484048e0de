package app.listeners;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.qualelia.worldtalk.BuyPointActivity;

public final class BuyPointSkuBuyListener implements View.OnClickListener {

    public final BuyPointActivity activity;
    public final SkuDetails skuDetails;

    public BuyPointSkuBuyListener(BuyPointActivity activity, SkuDetails skuDetails){
        this.activity = activity;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void onClick(View v) {
        // Builds the billing flow parameters for this SKU and launches the purchase
        d.b.a.a.d_2.a_2 paramsBuilder = new d.b.a.a.d_2.a_2();
        paramsBuilder.b(skuDetails);
        d.b.a.a.d_2 flowParams = paramsBuilder.a();
        activity.billingClient.c(activity, flowParams);
    }
}
