package app.listeners;

import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;

import d.b.a.a.e_2;
import d.b.a.a.g_2;

import java.util.Objects;

public final class GoldPackPurchaseListener implements g_2 {
    public final BuyPointActivity activity;

    @Override
    public final void a(e_2 billingResult, String purchaseToken) {
        BuyPointActivity activity = this.activity;
        Objects.requireNonNull(activity);
        {
            if (billingResult.a == 0) {
                activity.addRewardedPoints(200);
                Toast.makeText(activity, "Purchased is done of Gold Pack", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public GoldPackPurchaseListener(BuyPointActivity activity) {
        this.activity = activity;
    }
}
