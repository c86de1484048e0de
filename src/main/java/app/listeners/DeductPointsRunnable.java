/*
 * Writes a precomputed balance minus 5 to RewardedPoint and opens the call through MainActivity.
 * The points value is captured at construction and is not read again from storage.
 */
package app.listeners;

import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;

// Stores the given points minus 5 and opens the call activity.
public final class DeductPointsRunnable implements Runnable {
    public final MainActivity activity;
    public final int points;

    public DeductPointsRunnable(MainActivity activity, int points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        int points = this.points;
        // The stored value at run time is ignored, e.g. a captured 20 is written as 15 whatever
        // RewardedPoint holds now.
        Paper.book().write("RewardedPoint", points - 5);
        activity.openCallActivity();
    }
}
