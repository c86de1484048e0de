/*
 * Background thread that repeats a one-shot vibration of the given pattern while
 * activity.isRinging stays true, pausing two seconds between rounds.
 */
package app.listeners;

import com.qualelia.worldtalk.CallActivity;

public class VibrationThread extends Thread {
    public final CallActivity activity;
    public final long[] pattern;

    @Override
    public void run() {
        while (this.activity.isRinging) {
            // Vibrate once with the pattern, then sleep for 2 seconds
            this.activity.vibrator.vibrate(this.pattern, -1);
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                // An interrupt is only printed, so the loop keeps going until isRinging turns
                // false.
                e.printStackTrace();
            }
        }
    }

    public VibrationThread(CallActivity activity, long[] pattern) {
        super();
        this.activity = activity;
        this.pattern = pattern;
    }
}
