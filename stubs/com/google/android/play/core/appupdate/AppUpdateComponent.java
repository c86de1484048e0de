// Stand-in for Play Core's app-update component: module.appUpdateManager() gives the manager.
package com.google.android.play.core.appupdate;

public final class AppUpdateComponent {
    public final AppUpdateModule module;

    public AppUpdateComponent(AppUpdateModule module) {
        this.module = module;
    }
}
