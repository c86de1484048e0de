package app.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;

import java.util.ArrayList;

// Requests in-app SKU details once billing setup has succeeded.
public class PurchaseUpdateListener implements d.b.a.a.c_2 {
    public final BuyPointActivity activity;

    public PurchaseUpdateListener(BuyPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.b.a.a.e_2 result) {
        // Only result code 0 continues; any other code is dropped without a message.
        if (result.a == 0) {
            BuyPointActivity buyPointActivity = this.activity;
            if (buyPointActivity.billingClient.b()) {
                // The loop below runs on this copy of skuList.
                ArrayList<String> productIds = new ArrayList<>(buyPointActivity.skuList);
                d.b.a.a.a_2 client = buyPointActivity.billingClient;
                SkuListCallback skuCallback = new SkuListCallback(buyPointActivity);
                d.b.a.a.b_2 clientImpl = (d.b.a.a.b_2) client;
                d.b.a.a.e_2 billingResult;
                if (!clientImpl.b()) {
                    billingResult = d.b.a.a.p.j;
                } else if (TextUtils.isEmpty("inapp")) {
                    d.h.b.c.g.i.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    billingResult = d.b.a.a.p.e;
                } else {
                    ArrayList skuParams = new ArrayList<>();
                    for (String skuId : productIds) {
                        // Any empty SKU id throws and aborts the whole request; no id is skipped.
                        if (TextUtils.isEmpty(skuId)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skuParams.add(new d.b.a.a.r(skuId));
                    }
                    // A non-null future means the query is running and the callback will be invoked later.
                    if (clientImpl.g(new d.b.a.a.k(clientImpl, "inapp", skuParams, skuCallback), 30000L, new d.b.a.a.u(skuCallback)) != null) {
                        return;
                    }
                    billingResult = clientImpl.e();
                }
                // Reached only when the query did not start; the callback gets that result and a
                // null list.
                skuCallback.a(billingResult, null);
            } else {
                // Shown when setup returned 0 but the client does not report ready.
                Toast.makeText(buyPointActivity, "Billing client not ready please wait!", 0).show();
            }
        }
    }
}
