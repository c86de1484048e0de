/*
 * Fills the buy-points screen from a SKU details query. For each of starter_pack, silver_pack and
 * gold_pack it shows the description and price, reveals that pack's layout, hides its progress bar
 * and attaches a click listener that carries the SKU. Nothing happens unless the response code is
 * 0 and the list is non-empty, so on failure the progress bars stay visible and the packs stay as
 * they were.
 */
package app.listeners;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.qualelia.worldtalk.BuyPointActivity;

import com.android.billingclient.api.BillingResult;

import java.util.List;
import java.util.Objects;

public final class SkuListCallback {
    public final BuyPointActivity activity;

    /**
     * skuDetailsList is a raw List, and each element is cast to SkuDetails; when the code is 0, a
     * null list throws at isEmpty.
     */
    public final void a(BillingResult billingResult, List skuDetailsList) {
        BuyPointActivity a = this.activity;
        Objects.requireNonNull(a);
        {

            if (billingResult.responseCode == 0 && !skuDetailsList.isEmpty()) {

                for (Object skuDetailsObject : skuDetailsList) {
                    SkuDetails skuDetails = (SkuDetails) skuDetailsObject;

                    // Ids are matched exactly and case-sensitively. An id that matches none of the
                    // three is skipped, and a repeated id overwrites the texts and listener set
                    // earlier.
                    if (skuDetails.getSku().equals("starter_pack")) {
                        String discountString = skuDetails.getDescription();
                        String priceString = skuDetails.getPrice();
                        a.pack1DiscountText.setText(discountString);
                        a.pack1PriceText.setText(priceString);
                        a.starterPackLayout.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
                        a.starterProgressBar.setVisibility(View.INVISIBLE);

                        // Only the starter pack uses PurchaseClickListener; the silver and gold
                        // packs get other listener classes, each built with the same activity and
                        // SKU.
                        a.starterPackLayout.setOnClickListener(new PurchaseClickListener(a, skuDetails));
                    }

                    if (skuDetails.getSku().equals("silver_pack")) {
                        String discountString = skuDetails.getDescription();
                        String priceString = skuDetails.getPrice();
                        a.pack2DiscountText.setText(discountString);
                        a.pack2PriceText.setText(priceString);
                        a.silverPackLayout.setVisibility(View.VISIBLE);
                        a.silverProgressBar.setVisibility(View.INVISIBLE);

                        a.silverPackLayout.setOnClickListener(new BuyPointSkuBuyListener(a, skuDetails));
                    }

                    if (skuDetails.getSku().equals("gold_pack")) {
                        String discountString = skuDetails.getDescription();
                        String priceString = skuDetails.getPrice();
                        a.pack3DiscountText.setText(discountString);
                        a.pack3PriceText.setText(priceString);
                        a.goldPackLayout.setVisibility(View.VISIBLE);
                        a.goldProgressBar.setVisibility(View.INVISIBLE);

                        a.goldPackLayout.setOnClickListener(new BuyPointSkuPurchaseListener(a, skuDetails));
                    }
                }
            }
        }
    }

    public SkuListCallback(BuyPointActivity a) {
        this.activity = a;
    }
}
