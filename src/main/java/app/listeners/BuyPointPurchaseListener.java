package app.listeners;

import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;

public final class BuyPointPurchaseListener implements d.b.a.a.g_2 {

    public final BuyPointActivity activity;

    public BuyPointPurchaseListener(BuyPointActivity activity){
        this.activity = activity;
    }

    @Override
    public final void a(d.b.a.a.e_2 billingResult, String purchaseToken) {
        if (billingResult.a == 0){
            activity.addRewardedPoints(20);
            Toast.makeText(activity, "Purchased is done of Starter Pack", Toast.LENGTH_SHORT).show();
        }
    }
}
