package com.qualelia.worldtalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import io.paperdb.Paper;

/**
 * A fresh install on the phone the app runs on, as a host gives it: an Android id, a network
 * country, a connected (or no) Wi-Fi network whose type name the app checks, empty local storage
 * and the database as stubs/database.json fills it.
 */
public final class Device {

    public static final String ANDROID_ID = "a1b2c3d4e5f60718";

    private Device() {
    }

    public static void setUp(boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("jp");
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            // Robolectric's network infos carry no type name; a phone's say "WIFI" or "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(info).setConnectionStatus(online);
        }
        // PaperDB keeps its book across tests in one process; a fresh install has none.
        Paper.init(app);
        Paper.book().destroy();
        d.h.d.l.g_2.reset();
    }

    /**
     * The app packs wall-clock times as yyMMddHHmmss numbers ("Timer"), which only compare right
     * within one minute: waits out the last two seconds of a minute before one is written.
     */
    public static void clockAwayFromMinuteEnd() {
        while (java.time.LocalTime.now().getSecond() >= 58) {
            java.util.concurrent.locks.LockSupport.parkNanos(100_000_000L);
        }
    }

    /** A call timer's "mm:ss" as seconds. */
    public static int seconds(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
    }
}
