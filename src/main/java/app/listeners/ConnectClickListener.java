/*
 * Handles the accept tap on an incoming call in CallActivity. It freezes both buttons, switches
 * the UI to a bold CONNECTING state, silences the ringing and cancels the pending timeout. It then
 * charges 5 points and starts the call, or sends the user to BuyPointActivity when the balance is
 * short.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;
import com.qualelia.worldtalk.CallActivity;

import io.paperdb.Paper;
import maes.tech.intentanim.CustomIntent;

// Deducts points and starts the connected call.
public final class ConnectClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public ConnectClickListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CallActivity activity = this.activity;
        // Both buttons are disabled so that end and connect cannot both run, and neither can run
        // twice.
        activity.endCallButton.setClickable(false);
        activity.connectButton.setClickable(false);
        activity.actionLayout.setVisibility(View.INVISIBLE);
        activity.statusText.setText("CONNECTING");
        activity.connectingProgress.setVisibility(View.VISIBLE);
        TextView statusView = activity.statusText;
        // Passing getTypeface keeps the current font family and only adds bold.
        statusView.setTypeface(statusView.getTypeface(), Typeface.BOLD);
        activity.timerText.setVisibility(View.VISIBLE);
        Vibrator vibrator = activity.vibrator;
        if (vibrator != null) {
            vibrator.cancel();
        }

        activity.isRinging = false;
        // Removing timeoutRunnable keeps the scheduled timeout from firing after the user has
        // accepted. The handler is checked for null first.
        Handler handler = activity.timeoutHandler;
        if (handler != null) {
            handler.removeCallbacks(activity.timeoutRunnable);
        }

        if (activity.ringtone.isPlaying()) {
            activity.ringtone.stop();
        }

        int i = (Integer) Paper.book().read("RewardedPoint");
        // Exactly 5 is enough: a balance of 5 is written as 0 and the call starts. A balance of 4
        // leads to the purchase screen and leaves the stored balance untouched.
        if (i >= 5) {
            Paper.book().write("RewardedPoint", i - 5);
            activity.startCall();
        } else {
            Toast.makeText(activity, "Sorry, You don't have enough point for complete this call !!", Toast.LENGTH_LONG).show();
            // The purchase screen replaces this task, so Back does not return to the call.
            Intent intent = new Intent(activity, BuyPointActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.finish();
            activity.getApplicationContext().startActivity(intent);
            CustomIntent.customType(activity, "fadein-to-fadeout");
        }
    }
}
