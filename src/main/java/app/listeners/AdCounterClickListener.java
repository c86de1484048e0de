/*
 * On a tap in the waiting screen, this bumps two ad counters stored in Paper and picks one
 * outcome: the Facebook interstitial, the admobInterstitial branch, or a direct return to
 * MainActivity. The counters live in Paper under AdsCountFb and AdsCountAdmob, so each threshold
 * is reached over several taps.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.qualelia.worldtalk.MainActivity;
import com.qualelia.worldtalk.WaitingActivity;

import io.paperdb.Paper;
import maes.tech.intentanim.CustomIntent;

// Shows an ad or navigates back to the main screen.
public final class AdCounterClickListener implements View.OnClickListener {
    public final WaitingActivity activity;

    public AdCounterClickListener(WaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WaitingActivity activity = this.activity;
        // It is turned off first so that a second tap cannot bump the counters again while this
        // one is handled.
        activity.continueText.setClickable(false);
        // Both keys must already hold integers. The stored value plus one is the count that
        // includes this tap.
        int fbCount = (Integer) Paper.book().read("AdsCountFb") + 1;
        int admobCount = (Integer) Paper.book().read("AdsCountAdmob") + 1;
        Paper.book().write("AdsCountFb", fbCount);
        Paper.book().write("AdsCountAdmob", admobCount);
        // Facebook is tried first and needs a loaded ad and a count of at least 5, e.g. a stored 4
        // becomes 5 and the ad shows. Failing that, the AdMob branch needs a() to be true and a
        // count of at least 3.
        if (activity.fbInterstitial.isAdLoaded() && fbCount >= 5) {
            activity.fbInterstitial.show();
        } else if (activity.admobInterstitial.a() && admobCount >= 3) {
            activity.admobInterstitial.f();
            activity.admobInterstitial.c(new WaitingAdListener(activity));
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("TimeKey", String.valueOf(activity.countdownSeconds));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.finish();
            activity.getApplicationContext().startActivity(intent);
            CustomIntent.customType(activity, "right-to-left");
        }
    }
}
