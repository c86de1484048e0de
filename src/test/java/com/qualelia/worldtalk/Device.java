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

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;

import io.paperdb.Paper;
import com.google.firebase.database.FirebaseDatabase;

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
        connect(online);
        // PaperDB keeps its book across tests in one process; a fresh install has none.
        Paper.init(app);
        Paper.book().destroy();
        FirebaseDatabase.reset();
    }

    /** The phone's network goes on or off. */
    public static void connect(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            // Robolectric's network infos carry no type name; a phone's say "WIFI" or "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(info).setConnectionStatus(online);
        }
    }

    /** "Timer" as the app writes it: the wall-clock time the given seconds on, as yyMMddHHmmss. */
    public static long stamp(int seconds) {
        return Long.parseLong(new SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + seconds * 1000L)));
    }

    /** Waits for seconds 50..56 of a minute, when a 10 s wait ends in the next minute. */
    public static void clockNearMinuteEnd() {
        while (LocalTime.now().getSecond() < 50 || LocalTime.now().getSecond() > 56) {
            LockSupport.parkNanos(100_000_000L);
        }
    }

    /** A call timer's "mm:ss" as seconds. */
    public static int seconds(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
    }
}
