// Stand-in for Google Play services' Logger: debug lines under a tag.
package com.google.android.gms.common.logging;

import android.util.Log;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
