/*
 * Covers WaitingActivity as the end screen of both call kinds. A real VideoPlayActivity or
 * VideoCallAgoraActivity is ended with its button, and open builds the WaitingActivity from the
 * intent it started. The countdown runs from the "Timer" value in Paper. Leaving by back or
 * continue sends the user to MainActivity, which main builds before returning its TimeKey extra.
 * The ad tests seed the AdsCountAdmob and AdsCountFb counters and follow them through each press.
 */
package com.qualelia.worldtalk;

import static com.qualelia.worldtalk.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
public class WaitingActivityTest {

    @Before
    public void setUp() {
        Device.setUp(true);
        // The call tests join engines to this static map, so it is emptied before each test here
        // too.
        io.agora.rtc.RtcEngine.channels.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VideoPlayActivity.PERMISSIONS);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static WaitingActivity open(Intent intent) {
        WaitingActivity activity = Robolectric.buildActivity(WaitingActivity.class, intent).setup().get();
        idle(0); // the ads load
        return activity;
    }

    // As goToWaiting opens it after a video; "Timer" as goToWaiting writes it, or 0 (passed).
    private static WaitingActivity open(boolean countdown) {
        // The zero is written as 0L so "Timer" holds a Long either way, matching the Long that the
        // tests read back.
        Paper.book().write("Timer", countdown ? Device.stamp(10) : 0L);
        return open(new Intent(RuntimeEnvironment.getApplication(), WaitingActivity.class)
                .putExtra("TotalTime", "00:07").putExtra("Reason", "'Bye'").putExtra("IIDD", "1"));
    }

    // Returns to MainActivity, which starts; gives its TimeKey.
    private static int main() {
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // Two seconds let MainActivity's startup run; clearing afterwards drops whatever it
        // started, so the next next() sees only what the waiting screen starts.
        idle(2000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Integer.parseInt throws NumberFormatException if MainActivity was opened without a
        // TimeKey.
        return Integer.parseInt(main.getStringExtra("TimeKey"));
    }

    @Test
    public void afterAVideoItCountsDownAndContinueReturnsToMain() {
        Paper.book().write("Temp", "5");
        Intent video = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("IIDD", "1").putExtra("Who", "FemaleLong");
        // Ending the video call at once writes "Timer" and starts the waiting screen that open
        // builds from next().
        Robolectric.buildActivity(VideoPlayActivity.class, video).setup().get().endCallButton.performClick();
        WaitingActivity activity = open(next());

        // The call ended immediately, so its length shows as "00:00".
        assertEquals("00:00", activity.callDurationText.getText().toString());
        assertEquals("'You have disconnected the call'", activity.reasonText.getText().toString());
        assertTrue(activity.countdownText.getText().toString().matches("Continue in \\d+ Secs"));
        assertEquals(View.INVISIBLE, activity.continueText.getVisibility());
        // Once the ten-second countdown is over, its text is hidden and continue appears.
        idle(10000);
        assertEquals(View.INVISIBLE, activity.countdownText.getVisibility());
        assertEquals(View.VISIBLE, activity.continueText.getVisibility());

        activity.continueText.performClick();
        int timeKey = main();
        // After a video wait, TimeKey falls between 10 and 15; after a call it is 1, and after an
        // offline open it is 0.
        assertTrue(timeKey >= 10 && timeKey <= 15);
    }

    @Test
    public void afterACallBackReturnsToMainWithTimeKeyOne() {
        Intent call = new Intent(RuntimeEnvironment.getApplication(), VideoCallAgoraActivity.class)
                .putExtra("ChannelName", "Aiko").putExtra("OptInfo", "user-1");
        Robolectric.buildActivity(VideoCallAgoraActivity.class, call).setup().get().endCallButton.performClick();
        WaitingActivity activity = open(next());
        idle(10000);
        activity.onBackPressed();
        assertEquals(1, main());
    }

    @Test
    public void aWaitIntoTheNextMinuteLastsItsTenSeconds() {
        Device.clockNearMinuteEnd();
        Intent call = new Intent(RuntimeEnvironment.getApplication(), VideoCallAgoraActivity.class)
                .putExtra("ChannelName", "Aiko").putExtra("OptInfo", "user-1");
        Robolectric.buildActivity(VideoCallAgoraActivity.class, call).setup().get().endCallButton.performClick();
        // Near a minute's end, adding the wait must carry into the next minute; a sum whose last
        // two digits reach 60 or more fails this check.
        assertTrue(Paper.book().<Long>read("Timer") % 100 < 60); // a time of the next minute
        next();
        Paper.book().write("Temp", "5");
        Intent video = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("IIDD", "1").putExtra("Who", "FemaleLong");
        Robolectric.buildActivity(VideoPlayActivity.class, video).setup().get().endCallButton.performClick();
        assertTrue(Paper.book().<Long>read("Timer") % 100 < 60);
        // The wait is at most its ten seconds, not longer because of the minute boundary.
        assertTrue(open(next()).waitSeconds <= 10);

        // Opened again meanwhile, the main screen waits out the same seconds.
        MainActivityTest.returningUser(25);
        MainActivity main = MainActivityTest.start("10");
        // The button text from its fourth character on is read as the seconds left, which also
        // must not exceed 10.
        assertTrue(Integer.parseInt(main.waitBtn.getText().toString().substring(3)) <= 10);
    }

    @Test
    public void openedOfflineBackReturnsToMainOnceOnline() {
        Device.connect(false);
        WaitingActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), WaitingActivity.class)
                .putExtra("TotalTime", "00:07").putExtra("Reason", "'Bye'").putExtra("IIDD", "1"));
        // Offline, the screen shows its progress bar; back is pressed only after the connection
        // returns.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        Device.connect(true);
        activity.onBackPressed();
        assertEquals(0, main());
    }

    @Test
    public void adsShowAtFiveOnSinglePressAndClickAtThreeOnDoublePress() {
        Paper.book().write("AdsCountAdmob", 2);
        // The counter goes from 2 to 3, still below the single-press threshold of 5.
        open(false).onBackPressed(); // 3 < 5: straight back, no ad
        assertEquals(Integer.valueOf(3), Paper.book().read("AdsCountAdmob"));
        main();

        Paper.book().write("AdsCountAdmob", 4);
        open(false).onBackPressed(); // 5: AdMob ad, then back
        idle(0);
        assertEquals(Integer.valueOf(0), Paper.book().read("AdsCountAdmob"));
        // At 5 the counter is reset to 0 and the return to MainActivity is not started yet; it
        // appears only after the extra 250 ms.
        assertNull(next());
        idle(250);
        main();

        Paper.book().write("AdsCountAdmob", 2);
        WaitingActivity activity = open(true);
        while (activity.waitSeconds > 0) idle(100); // its last second
        // Pressed while the wait is still active, back only shows the "Please Wait" toast and
        // leaves the counter at 2.
        activity.onBackPressed(); // waiting: not counted
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Wait "));
        while (activity.isWaitActive) idle(100);
        // After the wait ends, this press raises the counter from 2 to 3, which reaches the
        // threshold for a second press, so an ad is shown and the counter is reset to 0.
        activity.onBackPressed(); // second press: 3 is enough; the screen stays under the ad
        assertNull(next());
        idle(250);
        assertEquals(Integer.valueOf(0), Paper.book().read("AdsCountAdmob"));
        main();

        // The Audience Network ads keep their own counter, and a click on continue counts the same
        // way as back.
        Paper.book().write("AdsCountFb", 4);
        activity = open(false);
        activity.continueText.performClick(); // 5: Audience Network ad, then back
        idle(0);
        assertEquals(Integer.valueOf(0), Paper.book().read("AdsCountFb"));
        idle(250);
        main();
    }
}
