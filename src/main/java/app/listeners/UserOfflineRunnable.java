/*
 * Handles a remote user leaving the call. It logs the uid as an unsigned value, removes the remote
 * view, ends the call with a buddy-left message and cancels the activity's pending buddyLeftTask.
 */
package app.listeners;

import android.util.Log;

import com.qualelia.worldtalk.VideoCallAgoraActivity;

import java.util.Objects;

public final class UserOfflineRunnable implements Runnable {
    public final VideoCallAgoraActivity.RtcEventHandler handler;
    public final int uid;

    @Override
    public final void run() {
        VideoCallAgoraActivity.RtcEventHandler handler = this.handler;
        int uid = this.uid;
        Objects.requireNonNull(handler);
        {
            // Masking with 0xFFFFFFFFL widens to long without sign extension, so a uid of -1 logs
            // as 4294967295.
            Log.i("agora", "User offline, uid: " + (uid & 0xFFFFFFFFL));
            VideoCallAgoraActivity activity = handler.activity;
            activity.removeRemoteView();
            handler.activity.endCallWithReason("'Your buddy just left, try again!!'");
            VideoCallAgoraActivity currentActivity = handler.activity;
            // Removing the posted buddyLeftTask stops it from running after the call has already
            // ended here.
            currentActivity.buddyLeftHandler.removeCallbacks(currentActivity.buddyLeftTask);
        }
    }

    public UserOfflineRunnable(VideoCallAgoraActivity.RtcEventHandler handler, int uid) {
        this.handler = handler;
        this.uid = uid;
    }
}
