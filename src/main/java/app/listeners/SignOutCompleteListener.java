/*
 * Runs when the sign-out task completes, whatever its result. It clears the stored Photo, Email
 * and Name entries, then restarts MainActivity in a new task with a TimeKey extra of "100" and a
 * right-to-left transition.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.qualelia.worldtalk.MainActivity;
import com.qualelia.worldtalk.ProfileActivity;

import io.paperdb.Paper;

import java.util.Objects;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import maes.tech.intentanim.CustomIntent;

public final class SignOutCompleteListener implements OnCompleteListener {
    public final ProfileActivity activity;

    @Override
    public final void onComplete(Task it) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        {
            // Only these three keys are removed; User and RewardedPoint, which are written at
            // login, stay stored.
            Paper.book().delete("Photo");
            Paper.book().delete("Email");
            Paper.book().delete("Name");

            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("TimeKey", String.valueOf(100));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

            // The profile screen finishes first, and CLEAR_TASK with NEW_TASK removes whatever is
            // left in the task, so back cannot return to it; NEW_TASK is needed to start from the
            // application context.
            activity.finish();
            activity.getApplicationContext().startActivity(intent);
            CustomIntent.customType(activity, "right-to-left");
        }
    }

    public SignOutCompleteListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
