package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.MainActivity;

/**
 * Hides the gender picker (4 is View.INVISIBLE, so its space stays reserved). It then passes
 * "Male" and the device id to MainActivity.notifyAdmin.
 */
public final class GenderClickListener implements View.OnClickListener {

    public final MainActivity.DatabaseListener host;

    @Override
    public final void onClick(View v) {
        this.host.owner.genderLayout.setVisibility(4);
        MainActivity mainActivity = this.host.owner;
        MainActivity.notifyAdmin(mainActivity, mainActivity.deviceId, "Male");
    }

    public GenderClickListener(MainActivity.DatabaseListener host) {
        this.host = host;
    }
}
