/*
 * Posted by BuyPointRewardClickListener 3 seconds after the user taps for a rewarded ad.
 */
package app.listeners;

import android.os.RemoteException;

import com.qualelia.worldtalk.BuyPointActivity;

import d.h.b.c.g.a.ah;
import d.h.b.c.g.a.oh;

public final class DelayedAdShower implements Runnable {

    public final BuyPointActivity activity;

    public DelayedAdShower(BuyPointActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Shows the loaded rewarded ad, then hides the loading dialog
        oh rewardedAdManager = activity.rewardedAdManager;
        // Uses the same lock as the click listener. If the ad is null or the call throws
        // RemoteException, nothing is shown, but the dialog below is still dismissed.
        synchronized (rewardedAdManager.c) {
            ah ad = rewardedAdManager.a;
            if (ad != null) {
                try {
                    ad.show();
                } catch (RemoteException remoteException) {
                    d.h.b.c.c.a_2.K2("#007 Could not call remote method.", remoteException);
                }
            }
        }
        activity.loadingDialog.dismiss();
    }
}
