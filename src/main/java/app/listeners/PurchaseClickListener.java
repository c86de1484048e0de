package app.listeners;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.qualelia.worldtalk.BuyPointActivity;

import java.util.Objects;

public final class PurchaseClickListener implements View.OnClickListener {
    public final BuyPointActivity activity;
    public final SkuDetails skuDetails;

    @Override
    public final void onClick(View v) {
        BuyPointActivity activity = this.activity;
        SkuDetails skuDetails = this.skuDetails;
        Objects.requireNonNull(activity);
        {
            d.b.a.a.d_2.a_2 builder = new d.b.a.a.d_2.a_2();
            builder.b(skuDetails);
            d.b.a.a.d_2 params = builder.a();
            activity.billingClient.c(activity, params);
        }
    }

    public PurchaseClickListener(BuyPointActivity activity, SkuDetails skuDetails) {
        this.activity = activity;
        this.skuDetails = skuDetails;
    }
}
