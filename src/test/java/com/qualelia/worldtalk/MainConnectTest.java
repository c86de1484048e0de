/*
 * Tests what the connect button and playNextVideo do for a signed-in user: which video category
 * plays, when an Audience Network or AdMob ad is due by its PaperDB counter, and what a
 * gender-specific call costs in points. Each test seeds PaperDB before start, then advances the
 * main looper in single idleFor steps of fractional seconds, so the 4.9 s and 0.1 s splits pin
 * each start to the five-second mark.
 */
package com.qualelia.worldtalk;

import static com.qualelia.worldtalk.MainActivityTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class MainConnectTest {

    @Before
    public void setUp() {
        Device.setUp(true);
        // A returning user: permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        Paper.book().write("User", Device.ANDROID_ID);
        Paper.book().write("Name", "Ann");
    }

    // A returning user's MainActivity, as HomeActivity opens it, with the ads loaded.
    private MainActivity start(int points) {
        // Points are written before the build so the activity reads them as it is created.
        Paper.book().write("RewardedPoint", points);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("TimeKey", "10");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(0);
        return main;
    }

    private static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static void connect(MainActivity main, String gender) {
        // Checks the radio button whose label equals gender; with no match none is checked here,
        // then connect is clicked.
        RadioGroup group = main.findViewById(R.id.jhvgctgtdtdt);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(gender)) button.setChecked(true);
        }
        main.connectBtn.performClick();
    }

    private static int read(String key) {
        // The stored value is unboxed to int, so the key must exist when read.
        return Paper.book().<Integer>read(key);
    }

    private static void assertVideo(String who) {
        Intent video = next();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("IIDD"));
        assertEquals(who, video.getStringExtra("Who"));
    }

    @Test
    public void connectAnyPlaysAVideoFiveSecondsLater() {
        MainActivity main = start(0);
        connect(main, "Any");
        assertEquals(1, read("AdsCountFb1"));
        assertEquals(1, read("AdsCountAdmob1"));
        idle(4.9);
        assertNull(next());
        idle(0.1);
        // CheckGenderId starts at 1, GenderId at 2..5: a MaleShort video out of MaleIdAWS (40).
        assertVideo("MaleShort");
        // Temp holds the chosen video number as a string, from 1 to the MaleIdAWS count of 40.
        int temp = Integer.parseInt(Paper.book().read("Temp"));
        assertTrue(temp >= 1 && temp <= 40);
        assertEquals(2, read("CheckGenderId"));
    }

    @Test
    public void nextVideoCategoryFollowsTheCounters() {
        MainActivity main = start(0);
        // Trace: the first call plays MaleShort; the second plays FemaleShort and puts
        // CheckGenderId back to 1, while CheckFemaleLong has gone from 49 to 51; the third, with
        // that count past FemaleLong 50, plays FemaleLong and resets it to 1.
        Paper.book().write("GenderId", 2);
        Paper.book().write("CheckGenderId", 2);
        Paper.book().write("FemaleLong", 50);
        Paper.book().write("CheckFemaleLong", 49);
        main.playNextVideo();
        assertVideo("MaleShort");
        main.playNextVideo();
        assertVideo("FemaleShort");
        assertEquals(1, read("CheckGenderId"));
        assertEquals(51, read("CheckFemaleLong"));
        main.playNextVideo();
        assertVideo("FemaleLong");
        assertEquals(1, read("CheckFemaleLong"));
        int temp = Integer.parseInt(Paper.book().read("Temp"));
        assertTrue(temp >= 0 && temp < 92);
    }

    @Test
    public void anyShowsADueAdBeforeTheVideo() {
        Paper.book().write("AdsCountFb1", 4);
        Paper.book().write("AdsCountAdmob1", 2);
        // From 4 and 2, this connect takes the Audience Network count to 5 and AdMob's to 3; at
        // four seconds the due ad shows and its count returns to 0.
        connect(start(0), "Any");
        idle(3.9);
        assertEquals(5, read("AdsCountFb1"));
        idle(0.1);
        // The Audience Network ad shows and, once dismissed, the video plays.
        assertEquals(0, read("AdsCountFb1"));
        assertVideo("MaleShort");

        connect(start(0), "Any");
        idle(2);
        // AdMob's count is past 3: its ad shows (resetting it); the video follows 5 s after it closes.
        assertEquals(0, read("AdsCountAdmob1"));
        idle(4.9);
        assertNull(next());
        idle(0.1);
        assertVideo("MaleShort");
    }

    @Test
    public void aMaleVideoBeforeItsCountIsFetchedOpensMainAgain() {
        MainActivity main = start(0);
        // With MaleIdAWS deleted, the next pick shows the connection toast and starts MainActivity
        // again instead of a video.
        Paper.book().delete("MaleIdAWS");
        main.playNextVideo();
        assertEquals("Please Check your Internet Connection and try again !!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void connectMaleCostsFivePoints() {
        // Four points are below the five a call to a chosen gender costs: a toast,
        // BuyPointActivity, and the points stay 4.
        connect(start(4), "Male");
        assertEquals("Sorry, You don't have enough point for make this call !!", ShadowToast.getTextOfLatestToast());
        assertEquals(BuyPointActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(4, read("RewardedPoint"));

        // Female costs the same five: 12 becomes 7 at the five-second mark, when the outgoing call
        // starts.
        connect(start(12), "Female");
        idle(4.9);
        assertNull(next());
        idle(0.1);
        assertEquals(7, read("RewardedPoint"));
        Intent call = next();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("out", call.getStringExtra("Key"));
    }

    @Test
    public void maleCallWaitsForADueAd() {
        // Counters at 4 and 2 make the Audience Network ad due on this call; the outgoing call
        // starts five seconds after it, about nine seconds in, and costs five points.
        Paper.book().write("AdsCountFb1", 4);
        Paper.book().write("AdsCountAdmob1", 2);
        connect(start(12), "Male");
        idle(4);
        assertEquals(0, read("AdsCountFb1"));
        idle(4.9);
        assertNull(next());
        idle(0.1);
        assertEquals(7, read("RewardedPoint"));
        assertEquals("out", next().getStringExtra("Key"));

        // This second call raises AdMob's count past 3, so its ad shows first; five points go,
        // leaving 2.
        connect(start(7), "Male");
        idle(2);
        assertEquals(0, read("AdsCountAdmob1"));
        idle(4.9);
        assertNull(next());
        idle(0.1);
        assertEquals(2, read("RewardedPoint"));
        assertEquals("out", next().getStringExtra("Key"));
    }
}
