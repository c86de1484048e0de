/*
 * Performs the same return to MainActivity as AdClosedRunnable, but reaches the screen through a
 * WaitingAdListener's activity. countdownSeconds goes under TimeKey, and the right-to-left
 * transition is applied.
 */
package app.listeners;

import android.content.Intent;

import com.qualelia.worldtalk.MainActivity;
import maes.tech.intentanim.CustomIntent;

// Navigates back to the main screen after ad handling.
public final class NavigateToMainRunnable implements Runnable {
    public final WaitingAdListener owner;

    public NavigateToMainRunnable(WaitingAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WaitingAdListener listener = this.owner;
        Intent intent = new Intent(listener.activity, MainActivity.class);
        intent.putExtra("TimeKey", String.valueOf(listener.activity.countdownSeconds));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // finish() comes first and the start uses the application context, which is why NEW_TASK
        // is set.
        listener.activity.finish();
        listener.activity.getApplicationContext().startActivity(intent);
        CustomIntent.customType(listener.activity, "right-to-left");
    }
}
