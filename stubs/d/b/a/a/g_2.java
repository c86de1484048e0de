// Stand-in for Play Billing's ConsumeResponseListener (renamed d.b.a.a.g_2).
package d.b.a.a;

public interface g_2 {
    void a(e_2 billingResult, String purchaseToken);
}
