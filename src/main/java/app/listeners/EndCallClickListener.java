/*
 * Rejects an incoming call in CallActivity. It disables both buttons, stops vibration and the
 * ringtone, clears isRinging, cancels the pending timeout, and returns to MainActivity with
 * timeValue under TimeKey. The silencing steps are the same as in ConnectClickListener, but no
 * points are charged.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import com.qualelia.worldtalk.CallActivity;
import com.qualelia.worldtalk.MainActivity;
import maes.tech.intentanim.CustomIntent;

// Ends the pending call and returns to the main screen.
public final class EndCallClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public EndCallClickListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CallActivity activity = this.activity;
        activity.endCallButton.setClickable(false);
        activity.connectButton.setClickable(false);
        Vibrator vibrator = activity.vibrator;
        if (vibrator != null) {
            vibrator.cancel();
        }

        activity.isRinging = false;
        Handler handler = activity.timeoutHandler;
        if (handler != null) {
            // Without this removal, the scheduled runnable could still run after this screen has
            // finished.
            handler.removeCallbacks(activity.timeoutRunnable);
        }

        if (activity.ringtone.isPlaying()) {
            activity.ringtone.stop();
        }

        Intent intent = new Intent(activity, MainActivity.class);
        // timeValue travels as text, e.g. 12 as "12", which matches how the other screens in this
        // package fill TimeKey.
        intent.putExtra("TimeKey", String.valueOf(activity.timeValue));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.getApplicationContext().startActivity(intent);
        CustomIntent.customType(activity, "fadein-to-fadeout");
    }
}
