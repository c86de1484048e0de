/*
 * Follows a finished task on ProfileActivity by revoking the sign-in client's access and handing
 * the revocation result to a SignOutCompleteListener.
 */
package app.listeners;

import com.qualelia.worldtalk.ProfileActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

// Once signed out, revokes the app's access.
public final class ProfileSuccessListener implements OnCompleteListener {
    public final ProfileActivity activity;

    public ProfileSuccessListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        ProfileActivity activity = this.activity;
        // Because the listener is registered with the activity, it is removed if the activity
        // stops before the revocation finishes.
        activity.signInClient.revokeAccess().addOnCompleteListener(activity, new SignOutCompleteListener(activity));
    }
}
