/*
 * Runnable that replaces the main screen with CallActivity, passing the extra "Key" set to "in"
 * and applying a fade transition.
 */
package app.listeners;

import android.content.Intent;

import com.qualelia.worldtalk.CallActivity;
import com.qualelia.worldtalk.MainActivity;
import maes.tech.intentanim.CustomIntent;

public final class MainToCallRunnable implements Runnable {

    public final MainActivity activity;

    public MainToCallRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent Activity2Intent = new Intent(activity, CallActivity.class);
        Activity2Intent.putExtra("Key","in");
        // Starting from the application context requires NEW_TASK. CLEAR_TASK leaves CallActivity
        // alone in its task.
        Activity2Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.getApplicationContext().startActivity(Activity2Intent);
        CustomIntent.customType(activity,"fadein-to-fadeout");
    }
}
