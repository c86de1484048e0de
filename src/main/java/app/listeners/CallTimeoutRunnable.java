/*
 * Ends an unanswered incoming call in CallActivity. It stops vibration and the ringtone, clears
 * isRinging, shows a long timeout toast naming both parties, and returns to MainActivity with
 * timeValue under TimeKey, using a fade transition.
 */
package app.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.widget.Toast;

import com.qualelia.worldtalk.CallActivity;
import com.qualelia.worldtalk.MainActivity;
import maes.tech.intentanim.CustomIntent;

// On call timeout, stops ringing and returns to the main screen.
public final class CallTimeoutRunnable implements Runnable {
    public final CallActivity activity;

    public CallTimeoutRunnable(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CallActivity activity = this.activity;
        Vibrator vibrator = activity.vibrator;
        if (vibrator != null) {
            vibrator.cancel();
        }

        activity.isRinging = false;
        Toast.makeText(
                activity,
                "Time Out: '" + activity.callerName.toUpperCase() + "' is connected with '" + activity.receiverName.toUpperCase() + "' !!",
                Toast.LENGTH_LONG
        ).show();

        // The ringtone is stopped only when it is playing. The screen is then finished, and
        // MainActivity starts as a fresh task from the application context.
        if (activity.ringtone.isPlaying()) {
            activity.ringtone.stop();
        }

        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("TimeKey", String.valueOf(activity.timeValue));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.getApplicationContext().startActivity(intent);
        CustomIntent.customType(activity, "fadein-to-fadeout");
    }
}
