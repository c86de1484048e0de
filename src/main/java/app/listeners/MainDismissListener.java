/*
 * When the dialog closes, a name is stored in Paper and the network is up, it asks the main
 * activity to schedule a call.
 */
package app.listeners;

import android.content.DialogInterface;

import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;

import java.util.Random;

public final class MainDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public MainDismissListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (Paper.book().exist("Name")){
            if (activity.isNetworkAvailable()){
                Random rnd = new Random();
                // nextInt(6) gives 0 to 5, so 1 to 6 is passed to scheduleCall.
                int delay = rnd.nextInt(6)+1;
                activity.scheduleCall(delay);
            }
        }
    }

}
