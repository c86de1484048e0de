/*
 * The step after CallConnectingRunnable. It turns both colours of the progress bar green, then
 * posts CallTickRunnable 3 seconds later on a new handler stored on the activity.
 */
package app.listeners;

import android.graphics.Color;
import android.os.Handler;

import com.qualelia.worldtalk.CallActivity;

public final class CallStartRunnable implements Runnable {

    public final CallActivity activity;

    public CallStartRunnable(CallActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressBar.setProgressBarColor(Color.GREEN);
        activity.progressBar.setBackgroundProgressBarColor(Color.GREEN);

        activity.tickHandler = new Handler();
        activity.tickRunnable = new CallTickRunnable(activity);
        activity.tickHandler.postDelayed(activity.tickRunnable, 3000);
    }
}
