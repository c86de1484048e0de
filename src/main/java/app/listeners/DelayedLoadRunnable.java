/*
 * Calls f() on MainActivity's adMobInterstitial, then hands c() a new MainAdListener bound to the
 * same activity, in that order.
 */
package app.listeners;

import com.qualelia.worldtalk.MainActivity;

// Triggers the AdMob interstitial and registers its callback.
public final class DelayedLoadRunnable implements Runnable {
    public final MainActivity activity;

    public DelayedLoadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.adMobInterstitial.f();
        activity.adMobInterstitial.c(new MainAdListener(activity));
    }
}
