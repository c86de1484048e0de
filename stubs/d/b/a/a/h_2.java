// Stand-in for Play Billing's PurchasesUpdatedListener (renamed d.b.a.a.h_2).
package d.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void z(e_2 billingResult, List<Purchase> purchases);
}
