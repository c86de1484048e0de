package app.listeners;

import android.content.IntentSender;

import com.qualelia.worldtalk.MainActivity;

// Starts an immediate update when one is available.
public final class AppUpdateSuccessListener implements d.h.b.e.a.h.b_2 {
    public final MainActivity activity;
    public final d.h.b.e.a.a.b_2 billingClient;

    public AppUpdateSuccessListener(MainActivity activity, d.h.b.e.a.a.b_2 billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void a(Object result) {
        MainActivity activity = this.activity;
        d.h.b.e.a.a.b_2 billingClient = this.billingClient;
        // The result must be this update info type, or the cast throws.
        d.h.b.e.a.a.a_2 appUpdateInfo = (d.h.b.e.a.a.a_2) result;
        // Both checks must pass; otherwise nothing happens here.
        if (appUpdateInfo.o() == 2 && appUpdateInfo.j(d.h.b.e.a.a.c_2.c(1)) != null) {
            try {
                // installRequestCode lets the activity match the outcome in its results.
                billingClient.b(appUpdateInfo, 1, activity, activity.installRequestCode);
            } catch (IntentSender.SendIntentException exception) {
                // A failed send is only logged, and the screen carries on.
                exception.printStackTrace();
            }
        }
    }
}
