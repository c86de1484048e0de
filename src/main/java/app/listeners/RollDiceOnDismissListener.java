/*
 * On dialog dismissal, schedules a call through MainActivity only when a "Name" entry exists in
 * the Paper book and the network is available.
 */
package app.listeners;

import android.content.DialogInterface;

import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;

import java.util.Random;

public final class RollDiceOnDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (Paper.book().exist("Name")) {

            // nextInt(6) + 1 gives a value from 1 to 6 inclusive: 0 maps to 1, 5 maps to 6.
            if (this.activity.isNetworkAvailable())
                this.activity.scheduleCall(new Random().nextInt(6) + 1);

        }
    }

    public RollDiceOnDismissListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
