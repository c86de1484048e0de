/*
 * End-call button handler. It does the same teardown as VideoBuddyLeftRunnable with a different
 * message, then removes buddyLeftTask from its handler so that runnable does not run as well.
 */
package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.VideoCallAgoraActivity;

public final class VideoCallEndClickListener implements View.OnClickListener {

    public final VideoCallAgoraActivity activity;

    public VideoCallEndClickListener(VideoCallAgoraActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Turned off first so a second tap cannot repeat the teardown.
        activity.endCallButton.setClickable(false);
        activity.removeRemoteView();
        if (activity.localVideoView != null){
            activity.localVideoContainer.removeView(activity.localVideoView);
        }
        activity.localVideoView = null;
        activity.rtcEngine.leaveChannel();

        activity.endCallWithReason("'You have disconnected the call'");

        activity.buddyLeftHandler.removeCallbacks(activity.buddyLeftTask);
    }
}
