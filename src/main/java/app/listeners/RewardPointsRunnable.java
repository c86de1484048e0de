/*
 * Takes 5 points from the stored balance and then opens the call screen; MainAdListener's h
 * schedules it five seconds ahead.
 */
package app.listeners;

import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;

import java.util.Objects;

public final class RewardPointsRunnable implements Runnable {
    public final MainAdListener adListener;

    @Override
    public final void run() {
        MainAdListener adListener = this.adListener;
        {
            MainActivity mainActivity = adListener.activity;
            Objects.requireNonNull(mainActivity);
            {
                // RewardedPoint must already hold an int. For example, 20 becomes 15, and 3
                // becomes -2.
                int points = Paper.book().read("RewardedPoint");
                int value = points - 5;
                Paper.book().write("RewardedPoint", value);
                adListener.activity.openCallActivity();
            }
        }
    }

    public RewardPointsRunnable(MainAdListener adListener) {
        this.adListener = adListener;
    }
}
