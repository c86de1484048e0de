package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.MainActivity;

// Hides the gender layout and selects Female as the gender.
public final class FemaleClickListener implements View.OnClickListener {
    public final MainActivity.DatabaseListener owner;

    public FemaleClickListener(MainActivity.DatabaseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.DatabaseListener listener = this.owner;
        listener.owner.genderLayout.setVisibility(View.INVISIBLE);
        MainActivity activity = listener.owner;
        // The layout is hidden first, then deviceId and the literal "Female" go to registerUser.
        MainActivity.registerUser(activity, activity.deviceId, "Female");
    }
}
