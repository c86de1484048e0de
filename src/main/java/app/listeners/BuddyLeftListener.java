/*
 * Treats the end of video playback in VideoPlayActivity as the partner leaving, and hands
 * goToWaiting the message to show.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.qualelia.worldtalk.VideoPlayActivity;

// Leaves the call screen when video playback completes.
public final class BuddyLeftListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayActivity activity;

    public BuddyLeftListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The single quotes are part of the text that is passed on.
        this.activity.goToWaiting("'Your buddy just left, try again!!'");
    }
}
