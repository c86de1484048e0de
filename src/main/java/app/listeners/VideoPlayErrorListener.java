/*
 * Playback error handler for VideoPlayActivity's media player. It only shows a network-error
 * toast.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.qualelia.worldtalk.VideoPlayActivity;

public final class VideoPlayErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayActivity activity;

    public VideoPlayErrorListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(activity, "Sorry Network Error Try Again!!", Toast.LENGTH_SHORT).show();
        // Returning false tells MediaPlayer the error was not handled, so the completion listener
        // is called next if one is set.
        return false;
    }
}
