/*
 * Handles a tap on the earn-by-ad area. It needs a network and an existing "RewardedPoint" entry,
 * and shows a rewarded ad only when a free pack can be claimed and the balance is under 2. If the
 * ad reports loaded, a loading dialog opens and DelayedAdShower shows the ad 3 seconds later.
 * Otherwise a toast explains why the user must wait.
 */
package app.listeners;

import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;

import d.h.b.c.g.a.ah;
import d.h.b.c.g.a.oh;

import io.paperdb.Paper;

public final class BuyPointRewardClickListener implements View.OnClickListener {

    public final BuyPointActivity activity;

    public BuyPointRewardClickListener(BuyPointActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isNetworkAvailable() && Paper.book().exist("RewardedPoint")) {
            // Turned off to block repeat taps. Every branch except the one that goes on to show
            // the ad turns it back on.
            activity.adsEarnLayout.setClickable(false);
            int coin = (int)Paper.book().read("RewardedPoint");
            boolean isAdLoaded = false;
            if (activity.canClaimFreePack && coin < 2){
                oh rewardedAdManager = activity.rewardedAdManager;
                // Reads the ad while holding the same lock object that DelayedAdShower uses. A
                // null ad counts as not loaded.
                synchronized (rewardedAdManager.c) {
                    ah ad = rewardedAdManager.a;
                    if (ad == null)
                        isAdLoaded = false;
                    else {
                        try {
                            isAdLoaded = ad.isLoaded();
                        } catch (RemoteException remoteException) {
                            // The exception is only logged, and isAdLoaded stays false, so the
                            // wait toast follows.
                            d.h.b.c.c.a_2.K2("#007 Could not call remote method.", remoteException);
                        }
                    }
                }
                if(isAdLoaded){
                    activity.loadingDialog.show();
                    new Handler().postDelayed(new DelayedAdShower(activity), 3000);
                }else {
                    activity.adsEarnLayout.setClickable(true);
                    Toast.makeText(activity, "Please wait, a few second ad is loading!!", Toast.LENGTH_LONG).show();
                    activity.loadingDialog.dismiss();
                }
            }else{
                activity.adsEarnLayout.setClickable(true);
                String str = "You have a enough points for a call try again later!";
                if (!activity.canClaimFreePack){
                    // Converts remainingMillis to whole seconds and splits them. For example,
                    // 125000 ms becomes 125 s, shown as 2 minutes 5 seconds.
                    long millis = activity.remainingMillis/1000;
                    str = "Please Wait "+ millis/60 +" minutes "+(int) (millis%60)+" seconds";
                }
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
            }
        }else{
            // Reached when offline or when no balance was ever stored. The content is hidden
            // behind the loading bar.
            Toast.makeText(activity, "Please check your internet connection!!", Toast.LENGTH_SHORT).show();
            activity.loadingBar.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.INVISIBLE);
        }
    }
}
