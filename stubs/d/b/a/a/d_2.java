// Stand-in for Play Billing's BillingFlowParams (renamed d.b.a.a.d_2) and its Builder (d_2.a_2).
package d.b.a.a;

import com.android.billingclient.api.SkuDetails;

public class d_2 {
    /** The product the purchase flow is for. */
    public final SkuDetails a;

    d_2(SkuDetails skuDetails) {
        this.a = skuDetails;
    }

    public static class a_2 {
        private SkuDetails skuDetails;

        public a_2 b(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public d_2 a() {
            return new d_2(skuDetails);
        }
    }
}
