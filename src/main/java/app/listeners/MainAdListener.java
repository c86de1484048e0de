/*
 * Ad callbacks for MainActivity: B resets the stored AdsCountAdmob1 counter to 0, and h posts
 * RewardPointsRunnable to run five seconds later.
 */
package app.listeners;

import android.os.Handler;

import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;

public class MainAdListener extends d.h.b.c.a.b_2 {
    public final MainActivity activity;

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void B() {
        Paper.book().write("AdsCountAdmob1", 0);
    }

    @Override
    public void h() {
        new Handler().postDelayed(new RewardPointsRunnable(this), 5000L);
    }
}
