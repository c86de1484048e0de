package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.R;
import com.qualelia.worldtalk.VideoPlayActivity;

// Toggles microphone state and icon.
public final class MicToggleClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public MicToggleClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayActivity activity;
        activity = this.activity;
        // Flips micMuted; true shows the mic-off icon and false shows the mic-on icon.
        activity.micMuted = activity.micMuted ^ true;
        activity.micButton.setImageResource(this.activity.micMuted ? R.drawable.ic_baseline_mic_off_24 : R.drawable.ic_baseline_mic_none_24);
    }
}
