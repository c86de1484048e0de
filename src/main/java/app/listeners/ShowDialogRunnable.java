/*
 * Wraps showing MainActivity's interstitial ad as a Runnable so it can be posted to a Handler.
 */
package app.listeners;

import com.qualelia.worldtalk.MainActivity;

public final class ShowDialogRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        activity.interstitialAd.show();
    }

    public ShowDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
