package app.listeners;

import com.qualelia.worldtalk.ProfileActivity;

// Runs the follow-up task on the media helper when the callback fires.
public final class ProfileSuccessListener implements d.h.b.c.j.b_2 {
    public final ProfileActivity activity;

    public ProfileSuccessListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.h.b.c.j.e_2 task) {
        ProfileActivity activity = this.activity;
        // Runs whatever the outcome of the task, which is never examined.
        activity.signInClient.b().b(activity, new SignOutCompleteListener(activity));
    }
}
