/*
 * Toggles the local microphone. It flips micMuted on the activity, mutes or unmutes the local
 * audio stream in the RTC engine and shows the matching icon.
 */
package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.R;
import com.qualelia.worldtalk.VideoCallAgoraActivity;

public final class VideoCallMuteClickListener implements View.OnClickListener {

    public final VideoCallAgoraActivity activity;

    public VideoCallMuteClickListener(VideoCallAgoraActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.micMuted = !activity.micMuted;
        activity.rtcEngine.muteLocalAudioStream(activity.micMuted);
        // The icon follows the new state: true shows the mic-off image.
        int res = activity.micMuted ? R.drawable.ic_baseline_mic_off_24 : R.drawable.ic_baseline_mic_none_24;
        activity.muteButton.setImageResource(res);
    }
}
