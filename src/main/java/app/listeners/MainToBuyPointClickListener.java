/*
 * Leaves the main screen for BuyPointActivity. If an automatic call is pending, it is cancelled
 * and the current time is saved in Paper under "CallTime". The new screen opens with a
 * right-to-left transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.qualelia.worldtalk.BuyPointActivity;
import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;
import maes.tech.intentanim.CustomIntent;

public final class MainToBuyPointClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainToBuyPointClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.callHandler != null) {
            activity.callHandler.removeCallbacks(activity.callRunnable);
            long CurrentTime = System.currentTimeMillis();
            Paper.book().write("CallTime", CurrentTime);
        }

        Intent Activity2Intent = new Intent(activity, BuyPointActivity.class);
        // NEW_TASK is required because the application context, not the activity, starts the new
        // screen. CLEAR_TASK removes the main screen from the back stack.
        Activity2Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.getApplicationContext().startActivity(Activity2Intent);
        CustomIntent.customType(activity, "right-to-left");
    }
}
