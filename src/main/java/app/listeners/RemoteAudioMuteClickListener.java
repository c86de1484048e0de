/*
 * Toggles one remote user's audio in a video call. It flips remoteAudioMuted, tells the RTC engine
 * to mute or unmute that uid's stream and switches the button icon to match.
 */
package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.R;
import com.qualelia.worldtalk.VideoCallAgoraActivity;

public final class RemoteAudioMuteClickListener implements View.OnClickListener {

    public final int remoteUid;
    public final VideoCallAgoraActivity activity;

    public RemoteAudioMuteClickListener(VideoCallAgoraActivity activity, int remoteUid){
        this.activity = activity;
        this.remoteUid = remoteUid;
    }

    @Override
    public final void onClick(View v) {
        // The flag lives on the activity, so instances built with different uids still share a
        // single mute state.
        activity.remoteAudioMuted = !activity.remoteAudioMuted;
        activity.rtcEngine.muteRemoteAudioStream(remoteUid, activity.remoteAudioMuted);
        int res = activity.remoteAudioMuted ? R.drawable.ic_baseline_volume_off_24 : R.drawable.ic_baseline_volume_up_24;
        activity.remoteAudioButton.setImageResource(res);
    }
}
