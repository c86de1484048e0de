// Stand-in for Play Billing's BillingClient (renamed d.b.a.a.a_2); b_2 is the implementation.
package d.b.a.a;

import android.app.Activity;

public abstract class a_2 {
    /** Consumes a purchase; the answer goes to the listener. */
    public abstract void a(f_2 params, g_2 listener);

    /** Whether the client is connected to the store's billing service. */
    public abstract boolean b();

    /** Launches the purchase flow for the product in params. */
    public abstract e_2 c(Activity activity, d_2 params);
}
