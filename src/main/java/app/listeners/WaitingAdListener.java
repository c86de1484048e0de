/*
 * Ad callbacks for WaitingActivity: B resets the stored AdsCountAdmob counter to 0, and h posts
 * NavigateToMainRunnable to run 250 ms later.
 */
package app.listeners;

import android.os.Handler;

import com.qualelia.worldtalk.WaitingActivity;

import io.paperdb.Paper;

public class WaitingAdListener extends d.h.b.c.a.b_2 {
    public final WaitingActivity activity;

    public WaitingAdListener(WaitingActivity waitingActivity) {
        this.activity = waitingActivity;
    }

    @Override
    public void B() {
        Paper.book().write("AdsCountAdmob", 0);
    }

    @Override
    public void h() {
        new Handler().postDelayed(new NavigateToMainRunnable(this), 250L);
    }
}
