/*
 * Ends the call when the other side has left. It removes the remote view, removes and forgets the
 * local preview, leaves the channel and ends the call with a message for the user.
 */
package app.listeners;

import com.qualelia.worldtalk.VideoCallAgoraActivity;

public final class VideoBuddyLeftRunnable implements Runnable {

    public final VideoCallAgoraActivity activity;

    public VideoBuddyLeftRunnable(VideoCallAgoraActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.removeRemoteView();
        if (activity.localVideoView != null){
            activity.localVideoContainer.removeView(activity.localVideoView);
        }
        activity.localVideoView = null;
        activity.rtcEngine.leaveChannel();

        activity.endCallWithReason("'Your buddy just left, try again!!'");
    }
}
