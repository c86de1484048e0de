/*
 * Posted by AdsCountListener.h on a 5000 ms delay; run() makes the owner's activity play its next
 * video.
 */
package app.listeners;

public final class DelayedAdsRunnable implements Runnable {

    public final AdsCountListener owner;

    @Override
    public final void run() {
        this.owner.activity.playNextVideo();
    }

    public DelayedAdsRunnable(AdsCountListener owner) {
        this.owner = owner;
    }
}
