/*
 * Countdown for the waiting screen. Each tick shows "Continue in N Secs" and stores N and an
 * active flag on the activity. On finish the flag is cleared, the countdown is hidden and the
 * continue text is shown.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.qualelia.worldtalk.WaitingActivity;

public class WaitingCountdownTimer extends CountDownTimer{

    public final WaitingActivity activity;

    public WaitingCountdownTimer(WaitingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.countdownText.setVisibility(View.VISIBLE);
        // Integer division drops the remainder. For example, 4999 ms left shows 4 Secs.
        activity.countdownText.setText("Continue in " + (millisUntilFinished / 1000) + " Secs");
        activity.waitSeconds = (millisUntilFinished / 1000);
        activity.isWaitActive = true;
    }

    @Override
    public void onFinish() {
        activity.isWaitActive = false;
        activity.continueText.setVisibility(View.VISIBLE);
        activity.countdownText.setVisibility(View.INVISIBLE);
    }
}
