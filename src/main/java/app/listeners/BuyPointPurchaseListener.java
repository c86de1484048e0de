/*
 * Handles the result of a consume request from the billing library. When the response code is 0
 * (OK), it credits 20 points through the activity and shows a short toast.
 */
package app.listeners;

import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class BuyPointPurchaseListener implements ConsumeResponseListener {

    public final BuyPointActivity activity;

    public BuyPointPurchaseListener(BuyPointActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Any other response code is ignored, so no points are added and no message is shown.
        if (billingResult.responseCode == 0){
            activity.addRewardedPoints(20);
            Toast.makeText(activity, "Purchased is done of Starter Pack", Toast.LENGTH_SHORT).show();
        }
    }
}
