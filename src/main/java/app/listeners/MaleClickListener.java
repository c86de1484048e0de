package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.MainActivity;

/**
 * Hides the gender picker (invisible, so its space stays reserved). It then passes
 * "Male" and the device id to MainActivity.registerUser.
 */
public final class MaleClickListener implements View.OnClickListener {

    public final MainActivity.DatabaseListener host;

    @Override
    public final void onClick(View v) {
        this.host.owner.genderLayout.setVisibility(View.INVISIBLE);
        MainActivity mainActivity = this.host.owner;
        MainActivity.registerUser(mainActivity, mainActivity.deviceId, "Male");
    }

    public MaleClickListener(MainActivity.DatabaseListener host) {
        this.host = host;
    }
}
