// Stand-in for Play Billing's BillingClientImpl (renamed d.b.a.a.b_2). There is no store billing
// service here: the app's own connection attempt (inlined in BuyPointActivity) finds none and leaves
// the client disconnected ("billing unavailable"). Only a test connects it (connectAsStore) and gives
// the store's products (storeSkuDetails); purchases come from a test calling BuyPointActivity.z.
package d.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class b_2 extends a_2 {
    /** Test-facing: the products the store answers SKU queries with; empty unless a test adds some. */
    public static final List<SkuDetails> storeSkuDetails = new ArrayList<>();

    /** The action of the store's purchase screen (none is installed here). */
    public static final String PURCHASE_ACTION = "com.android.vending.billing.PURCHASE";

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version name sent with the bind intent. */
    public final String b;
    /** Purchases-broadcast manager (holds the receiver the app registers). */
    public final t d_4;
    public final Context e;
    /** Connection to the store's service, holding the app's setup listener. */
    public o g;

    public b_2(String versionName, Context context, h_2 purchasesListener) {
        this.b = versionName;
        this.e = context.getApplicationContext();
        this.d_4 = new t(this.e);
    }

    /** Test-facing: plays the store accepting the connection; the app's setup listener gets OK on the main thread. */
    public void connectAsStore() {
        a = 2;
        final o connection = g;
        if (connection != null) {
            main(() -> connection.b.a(p.i));
        }
    }

    @Override
    public boolean b() {
        return a == 2;
    }

    @Override
    public void a(final f_2 params, final g_2 listener) {
        final e_2 result = b() ? p.i : p.j;
        main(() -> listener.a(result, params.a));
    }

    /** launchBillingFlow: when connected, starts the store's purchase screen for the product. */
    @Override
    public e_2 c(Activity activity, d_2 params) {
        if (!b()) {
            return p.j;
        }
        activity.startActivity(new Intent(PURCHASE_ACTION).putExtra("productId", params.a.c()));
        return p.i;
    }

    /** Runs a query; null when it could not start (not connected). The store's list is in the process,
     *  so the query ends at once and onTimeout is never needed. */
    public <T> Future<T> g(Callable<T> query, long timeoutMillis, Runnable onTimeout) {
        if (!b()) {
            return null;
        }
        FutureTask<T> task = new FutureTask<>(query);
        task.run();
        return task;
    }

    /** The result for a query that could not start. */
    public e_2 e() {
        return p.j;
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
