/*
 * Ends the video call screen at the user's request by passing goToWaiting the disconnect message.
 * It is the user-initiated counterpart of BuddyLeftListener.
 */
package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.VideoPlayActivity;

// Disconnects the current call.
public final class DisconnectClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public DisconnectClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayActivity activity = this.activity;
        // The button is disabled first so that repeated taps cannot call goToWaiting twice.
        activity.endCallButton.setClickable(false);
        activity.goToWaiting("'You have disconnected the call'");
    }
}
