/*
 * Runs when a Firebase database write completes. It shows a toast naming the reward, adds
 * reward.a() to the point balance kept in Paper under "RewardedPoint", shows the new balance and
 * has the activity recheck its free-pack timer.
 */
package app.listeners;

import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;

import d.h.b.c.g.a.hh;

import io.paperdb.Paper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;

public final class BuyPointRewardCallback implements DatabaseReference.CompletionListener {

    public final hh reward;
    public final String name;
    public final BuyPointActivity activity;

    public BuyPointRewardCallback(BuyPointActivity activity, String name, hh reward){
        this.activity = activity;
        this.name = name;
        this.reward = reward;
    }

    @Override
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        Toast.makeText(activity, "Congratulation you received "+name+" connecting "+reward.b()+"!!", Toast.LENGTH_SHORT).show();
        // A missing key reads as 0, so a first reward with reward.a() of 5 stores and displays 5.
        int coin = (int)Paper.book().read("RewardedPoint", 0) + reward.a();
        Paper.book().write("RewardedPoint", coin);
        activity.pointsText.setText(String.valueOf(coin));
        activity.checkFreeTimer();
    }
}
