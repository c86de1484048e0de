/*
 * Switches the call screen from waiting to connecting. It shows a bold "connecting with" label for
 * the partner, reveals the call controls and hides the waiting and cancel views. It then posts
 * CallStartRunnable after a random delay, keeping both the handler and the runnable on the
 * activity.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;

import com.qualelia.worldtalk.CallActivity;

import java.util.Random;

public final class CallConnectingRunnable implements Runnable {

    public final CallActivity activity;

    public CallConnectingRunnable(CallActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.connectingText.setText("connecting with " + activity.partnerName);
        activity.connectingText.setTextColor(Color.parseColor("#000A42"));
        activity.connectingText.setTypeface(activity.connectingText.getTypeface(), Typeface.BOLD);
        activity.infoLayout.setVisibility(View.VISIBLE);
        activity.timerLayout.setVisibility(View.VISIBLE);
        activity.waitingView.setVisibility(View.INVISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.endButton.setVisibility(View.VISIBLE);
        activity.cameraButton.setVisibility(View.VISIBLE);
        activity.muteButton.setVisibility(View.VISIBLE);
        activity.speakerButton.setVisibility(View.VISIBLE);
        activity.cancelLayout.setVisibility(View.INVISIBLE);
        activity.switchButton.setVisibility(View.VISIBLE);

        Random rnd = new Random();
        // nextInt(4) returns 0 to 3, so the delay is 7 to 10 seconds. For example, a roll of 2
        // gives 9000 ms.
        int delay = rnd.nextInt(4)+7;
        activity.startHandler = new Handler();
        activity.startRunnable = new CallStartRunnable(activity);
        activity.startHandler.postDelayed(activity.startRunnable,delay * 1000);
    }
}
