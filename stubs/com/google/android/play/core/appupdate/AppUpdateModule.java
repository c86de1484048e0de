// Stand-in for Play Core's app-update module: appUpdateManager() provides the manager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateModule {
    public AppUpdateModule(Context context) {
    }

    /** The update manager. */
    public AppUpdateManager appUpdateManager() {
        return new AppUpdateManager();
    }
}
