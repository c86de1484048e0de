/*
 * Posted 2 seconds after a call tap by MainStartCallClickListener. It calls f() and then c() on
 * adMobInterstitial, passing an AdsCountListener bound to the main activity.
 */
package app.listeners;

import com.qualelia.worldtalk.MainActivity;

public final class MainAdRunnable implements Runnable {

    public final MainActivity activity;

    public MainAdRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adMobInterstitial.f();
        activity.adMobInterstitial.c(new AdsCountListener(activity));
    }
}
