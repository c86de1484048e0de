/*
 * Handles the result of consuming a purchase: on response code 0 it adds 100 points through the
 * activity and shows a short toast; any other code does nothing.
 */
package app.listeners;

import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.Objects;

public final class SilverPackPurchaseListener implements ConsumeResponseListener {
    public final BuyPointActivity activity;

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        BuyPointActivity activity = this.activity;
        Objects.requireNonNull(activity);
        {
            // 0 is the Play Billing OK code; any other code leaves the balance unchanged and shows
            // nothing.
            if (billingResult.responseCode == 0) {
                activity.addRewardedPoints(100);
                Toast.makeText(activity, "Purchased is done of Silver Pack", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public SilverPackPurchaseListener(BuyPointActivity activity) {
        this.activity = activity;
    }
}
