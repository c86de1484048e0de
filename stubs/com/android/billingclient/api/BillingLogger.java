// Stand-in for Play Billing's logger: a() logs information, b() a warning.
package com.android.billingclient.api;

import android.util.Log;

public final class BillingLogger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
