/*
 * Starts the video view's playback when the delayed post fires, and deletes the "Temp" entry from
 * Paper storage.
 */
package app.listeners;

import com.qualelia.worldtalk.VideoPlayActivity;

import io.paperdb.Paper;

public final class VideoPlayStartRunnable implements Runnable {

    public final VideoPlayActivity activity;

    public VideoPlayStartRunnable(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.videoView.start();
        Paper.book().delete("Temp");
    }
}
