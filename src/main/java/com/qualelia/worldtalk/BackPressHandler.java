package com.qualelia.worldtalk;

import android.util.Log;

/**
 * Called first by the screens that leave for MainActivity on the back key: it logs the back
 * navigation.
 */
public final class BackPressHandler {

    private BackPressHandler() {
    }

    public static void handle() {
        Log.d("BackPressHandler", "Back pressed, returning to the main screen");
    }
}
