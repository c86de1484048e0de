/*
 * After the media player is prepared, playback waits for a random delay. Then
 * VideoPlayStartRunnable runs, and the handler and task are kept on the activity.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;

import com.qualelia.worldtalk.VideoPlayActivity;

import java.util.Random;

public final class VideoPlayPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoPlayActivity activity;

    public VideoPlayPreparedListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        Random rand = new Random();
        // nextInt(19) gives 0 to 18, so the delay is 2 to 20 seconds. For example, a roll of 10
        // gives 12000 ms.
        int delay = rand.nextInt(19)+2;
        activity.startVideoHandler = new Handler();
        activity.startVideoTask = new VideoPlayStartRunnable(activity);
        activity.startVideoHandler.postDelayed(activity.startVideoTask, delay *1000);
    }
}
