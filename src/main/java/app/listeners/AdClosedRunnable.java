/*
 * Sends the user from the waiting screen, reached through its Facebook interstitial listener's
 * owner, to MainActivity, carrying countdownSeconds as text under TimeKey. AdCounterClickListener
 * and NavigateToMainRunnable perform the same navigation.
 */
package app.listeners;

import android.content.Intent;

import com.qualelia.worldtalk.MainActivity;
import com.qualelia.worldtalk.WaitingActivity;
import maes.tech.intentanim.CustomIntent;

// Closes the ad flow and returns to the main screen.
public final class AdClosedRunnable implements Runnable {
    public final WaitingActivity.FbInterstitialListener owner;

    public AdClosedRunnable(WaitingActivity.FbInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WaitingActivity.FbInterstitialListener listener = this.owner;
        Intent intent = new Intent(listener.owner, MainActivity.class);
        intent.putExtra("TimeKey", String.valueOf(listener.owner.countdownSeconds));
        // NEW_TASK is needed because the start goes through the application context. Together with
        // CLEAR_TASK, the activities already in the task are dropped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        listener.owner.finish();
        listener.owner.getApplicationContext().startActivity(intent);
        CustomIntent.customType(listener.owner, "right-to-left");
    }
}
