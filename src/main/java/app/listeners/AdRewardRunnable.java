/*
 * Charges 5 points from the RewardedPoint balance stored in Paper, then opens the call screen
 * through the owning MainActivity, which it reaches via its Facebook interstitial listener.
 */
package app.listeners;

import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;

// Deducts points and starts the call after ad reward handling.
public final class AdRewardRunnable implements Runnable {
    public final MainActivity.FbInterstitialListener owner;

    public AdRewardRunnable(MainActivity.FbInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MainActivity.FbInterstitialListener listener = this.owner;
        // The key must already hold an integer. The value is read and written back in one step,
        // e.g. 12 becomes 7.
        int newPoint = (Integer) Paper.book().read("RewardedPoint") - 5;
        Paper.book().write("RewardedPoint", newPoint);
        listener.owner.openCallActivity();
    }
}
