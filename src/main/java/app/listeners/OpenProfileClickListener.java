/*
 * On click, finishes MainActivity and opens ProfileActivity in a new task with a left-to-right
 * transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.qualelia.worldtalk.MainActivity;
import com.qualelia.worldtalk.ProfileActivity;

import java.util.Objects;
import maes.tech.intentanim.CustomIntent;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        {
            Intent intent = new Intent(activity, ProfileActivity.class);
            // CLEAR_TASK with NEW_TASK removes every activity in the task before ProfileActivity
            // starts, so back does not return to MainActivity; NEW_TASK is also required when
            // starting from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

            // Finish current activity
            activity.finish();
            activity.getApplicationContext().startActivity(intent);
            CustomIntent.customType(activity, "left-to-right");
        }
    }

    public OpenProfileClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
