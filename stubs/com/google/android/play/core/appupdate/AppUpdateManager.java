// Stand-in for Play Core's AppUpdateManager. There is no store here:
// getAppUpdateInfo() answers "no update available" unless a test has set storeAnswer.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public final class AppUpdateManager {
    /** Test hook: the update info the store answers with; null means no update (availability 1). */
    public static volatile AppUpdateInfo storeAnswer;

    /** The update info, as a task. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        AppUpdateInfo answer = storeAnswer;
        Task<AppUpdateInfo> task = new Task<>();
        task.setResult(answer != null ? answer : new AppUpdateInfo(1, null, null));
        return task;
    }

    /**
     * Starts the store's update screen for a result with the given request code; false when the
     * update type is not allowed.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Intent screen = info.updateScreen(AppUpdateOptions.defaultOptions(type));
        if (screen == null) {
            return false;
        }
        activity.startActivityForResult(screen, requestCode);
        return true;
    }
}
