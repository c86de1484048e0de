/*
 * Leaves HomeActivity for MainActivity, passing a freshly drawn time under TimeKey and using the
 * left-to-right transition.
 */
package app.listeners;

import android.content.Intent;

import com.qualelia.worldtalk.HomeActivity;
import com.qualelia.worldtalk.MainActivity;

import java.util.Random;
import maes.tech.intentanim.CustomIntent;

// Opens the main screen with a random time value from 10 to 15.
public final class RandomTimeRunnable implements Runnable {
    public final HomeActivity activity;

    public RandomTimeRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        // nextInt(6) yields 0 to 5, so the time is 10 to 15 inclusive, e.g. a draw of 3 sends
        // "13".
        int time = (new Random()).nextInt(6) + 10;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("TimeKey", String.valueOf(time));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.getApplicationContext().startActivity(intent);
        CustomIntent.customType(activity, "left-to-right");
    }
}
