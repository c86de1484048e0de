/*
 * Shows MainActivity's interstitialAd and then clears playVideoAfterAd, so the flag is false once
 * the show call has returned.
 */
package app.listeners;

import com.qualelia.worldtalk.MainActivity;

// Shows the interstitial ad and clears the ad flag.
public final class ShowDialogRunnable2 implements Runnable {
    public final MainActivity activity;

    public ShowDialogRunnable2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.interstitialAd.show();
        activity.playVideoAfterAd = false;
    }
}
