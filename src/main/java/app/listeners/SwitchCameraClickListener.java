/*
 * Calls switchCamera on the video call activity's rtcEngine on every click; this class keeps no
 * state, so each click just passes the request on.
 */
package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.VideoCallAgoraActivity;

public final class SwitchCameraClickListener implements View.OnClickListener {
    public final VideoCallAgoraActivity activity;

    @Override
    public final void onClick(View v) {
        activity.rtcEngine.switchCamera();
    }

    public SwitchCameraClickListener(VideoCallAgoraActivity activity) {
        this.activity = activity;
    }
}
