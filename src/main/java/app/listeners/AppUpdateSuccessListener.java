/*
 * Receives the Play Core update info for MainActivity and, when both checks pass, launches the
 * update flow. The launch goes through the same AppUpdateManager the listener was built with.
 */
package app.listeners;

import android.content.IntentSender;

import com.qualelia.worldtalk.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

// Starts an immediate update when one is available.
public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final MainActivity activity;
    public final AppUpdateManager appUpdateManager;

    public AppUpdateSuccessListener(MainActivity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // Requires an availability value of 2 and a non-null updateScreen result for type 1. Type
        // 1 is also the type passed to startUpdateFlowForResult, so the flow that was checked and
        // the flow that is started agree.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.updateScreen(AppUpdateOptions.defaultOptions(1)) != null) {
            try {
                // installRequestCode lets the activity match the outcome in its results.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, activity.installRequestCode);
            } catch (IntentSender.SendIntentException exception) {
                // A failure to send the update intent is only logged, and the app keeps running
                // without updating.
                exception.printStackTrace();
            }
        }
    }
}
