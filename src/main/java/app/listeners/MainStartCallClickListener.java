/*
 * Handles the main screen's call button. It first cancels any pending automatic call. When online,
 * it reads the chosen gender option and increments two ad counters kept in Paper. Which
 * interstitial is loaded and how high its counter is decide whether a dialog, an ad runnable or a
 * fallback action is posted, each after a fixed delay. Male and Female calls also need at least 5
 * stored points. With fewer points the user is sent to BuyPointActivity instead.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.qualelia.worldtalk.BuyPointActivity;
import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;
import maes.tech.intentanim.CustomIntent;

public final class MainStartCallClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainStartCallClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // callHandler can be null, hence the check before removing callRunnable.
        if (activity.callHandler != null) {
            activity.callHandler.removeCallbacks(activity.callRunnable);
        }

        // Stays disabled on the online path. Only the offline branch below turns it back on.
        activity.connectBtn.setClickable(false);

        if (activity.isNetworkAvailable()) {
            activity.circularProgress.setVisibility(View.VISIBLE);
            activity.connectBtn.setText("STARTING");
            int selectedId = activity.genderGroup.getCheckedRadioButtonId();
            activity.radioButton = activity.findViewById(selectedId);
            String gender = activity.radioButton.getText().toString();
            if (gender.equals("Any")) {
                // The counters are read without a default, so both keys must already exist in
                // Paper. Both increase by 1 on every tap that reaches this branch, whichever ad
                // ends up being shown.
                int adsCountFB = (int) Paper.book().read("AdsCountFb1") + 1;
                int adsCountAdmob = (int) Paper.book().read("AdsCountAdmob1") + 1;
                Paper.book().write("AdsCountFb1", adsCountFB);
                Paper.book().write("AdsCountAdmob1", adsCountAdmob);
                // The first check that passes wins. For example, with counters at 5 and 3 and both
                // ads loaded, the dialog runs after 4 seconds. If neither check passes,
                // playNextVideo runs after 5 seconds.
                if (activity.interstitialAd.isAdLoaded() && adsCountFB >= 5) {
                    activity.auxHandler = new Handler();
                    activity.auxRunnable = new ShowDialogRunnable(activity);
                    activity.auxHandler.postDelayed(activity.auxRunnable, 4000);
                } else if (activity.adMobInterstitial.a() && adsCountAdmob >= 3) {
                    activity.thirdHandler = new Handler();
                    activity.thirdRunnable = new MainAdRunnable(activity);
                    activity.thirdHandler.postDelayed(activity.thirdRunnable, 2000);
                } else {
                    activity.fourthHandler = new Handler();
                    activity.fourthRunnable = () -> activity.playNextVideo();
                    activity.fourthHandler.postDelayed(activity.fourthRunnable, 5000);
                }
            } else if (gender.equals("Male") || gender.equals("Female")) {
                // If no balance was ever stored, nothing further happens.
                if (Paper.book().exist("RewardedPoint")) {
                    int coin = (int) Paper.book().read("RewardedPoint");
                    // Five points is the minimum. A balance of 4, for example, sends the user to
                    // the points screen in a cleared task.
                    if (coin < 5) {
                        Toast.makeText(activity, "Sorry, You don't have enough point for make this call !!", Toast.LENGTH_LONG).show();
                        Intent Activity2Intent = new Intent(activity, BuyPointActivity.class);
                        Activity2Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.finish();
                        activity.getApplicationContext().startActivity(Activity2Intent);
                        CustomIntent.customType(activity, "fadein-to-fadeout");
                        return;
                    }
                    // Same counter scheme as the Any branch, but each branch posts a different
                    // runnable.
                    int adsCountFB = (int) Paper.book().read("AdsCountFb1") + 1;
                    int adsCountAdmob = (int) Paper.book().read("AdsCountAdmob1") + 1;
                    Paper.book().write("AdsCountFb1", adsCountFB);
                    Paper.book().write("AdsCountAdmob1", adsCountAdmob);
                    if (activity.interstitialAd.isAdLoaded() && adsCountFB >= 5) {
                        activity.auxHandler = new Handler();
                        activity.auxRunnable = new ShowDialogRunnable2(activity);
                        activity.auxHandler.postDelayed(activity.auxRunnable, 4000);
                    } else if (activity.adMobInterstitial.a() && adsCountAdmob >= 3) {
                        activity.thirdHandler = new Handler();
                        activity.thirdRunnable = new DelayedLoadRunnable(activity);
                        activity.thirdHandler.postDelayed(activity.thirdRunnable, 2000);
                    } else {
                        activity.fourthHandler = new Handler();
                        // The fallback gets the balance read above.
                        activity.fourthRunnable = new DeductPointsRunnable(activity, coin);
                        activity.fourthHandler.postDelayed(activity.fourthRunnable, 5000);
                    }
                }
            }

        }else if(!activity.isNetworkAvailable()){
            // Offline: the button is re-enabled and the main content is hidden behind the progress
            // bar.
            activity.connectBtn.setClickable(true);
            activity.mainLayout.setVisibility(View.INVISIBLE);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.pointsText.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "Please Check your Internet Connection and try again !!", Toast.LENGTH_SHORT).show();
        }

    }
}
