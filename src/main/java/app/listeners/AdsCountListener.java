/*
 * Subclass whose h() schedules a DelayedAdsRunnable to call MainActivity.playNextVideo 5000 ms
 * later, and whose B() writes 0 under the "AdsCountAdmob1" key in the Paper book.
 */
package app.listeners;

import android.os.Handler;

import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;

public class AdsCountListener extends d.h.b.c.a.b_2 {
    public final MainActivity activity;

    public AdsCountListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void h() {
        Handler handler = new Handler();
        Runnable runnable = new DelayedAdsRunnable(this);
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void B() {
        Paper.book().write("AdsCountAdmob1", 0);
    }
}
