// Stand-in for Play Core's AppUpdateInfo: availability (1 none,
// 2 available) and, per allowed update type, the Intent of the store's update screen.
package com.google.android.play.core.appupdate;

import android.content.Intent;

public final class AppUpdateInfo {
    private final int availability;
    private final Intent immediate;
    private final Intent flexible;

    public AppUpdateInfo(int availability, Intent immediateScreen, Intent flexibleScreen) {
        this.availability = availability;
        this.immediate = immediateScreen;
        this.flexible = flexibleScreen;
    }

    public int updateAvailability() {
        return availability;
    }

    /** The screen for the options' update type (1 immediate, 0 flexible), or null if not allowed. */
    public Intent updateScreen(AppUpdateOptions options) {
        return options.appUpdateType == 1 ? immediate : options.appUpdateType == 0 ? flexible : null;
    }
}
