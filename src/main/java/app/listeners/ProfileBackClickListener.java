/*
 * Returns from ProfileActivity to MainActivity, passing the activity's timeKey as the string extra
 * "TimeKey", finishing the profile screen and playing a right-to-left transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.qualelia.worldtalk.MainActivity;
import com.qualelia.worldtalk.ProfileActivity;
import maes.tech.intentanim.CustomIntent;

public final class ProfileBackClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // String.valueOf turns timeKey into text, so the receiver must read "TimeKey" as a String
        // extra.
        intent.putExtra("TimeKey", String.valueOf(this.activity.timeKey));
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.finish();
        // The start goes through the application context, which needs FLAG_ACTIVITY_NEW_TASK;
        // CLEAR_TASK empties the existing task so MainActivity starts fresh.
        this.activity.getApplicationContext().startActivity(intent);
        CustomIntent.customType(this.activity, "right-to-left");
    }

    public ProfileBackClickListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
