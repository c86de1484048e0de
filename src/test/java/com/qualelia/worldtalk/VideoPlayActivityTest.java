/*
 * Drives VideoPlayActivity, which plays a stored video as the other side of a call, with Paper
 * storage set before each start. The helper start stores the video number under "Temp" and opens
 * the activity with IIDD "1" and a category in "Who". The tests then check the address built from
 * those two values, the keys and counters written to Paper, the camera through Robolectric's
 * ShadowCamera, and the WaitingActivity intent that ends the call. BusyCamera, turned on for one
 * test only through @Config, makes opening the camera fail on demand.
 */
package com.qualelia.worldtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the window is shown, so the call timer ticks
public class VideoPlayActivityTest {

    @Before
    public void setUp() {
        Device.setUp(true);
        // The activity's own PERMISSIONS are granted so that its permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VideoPlayActivity.PERMISSIONS);
    }

    // As MainActivity.playNextVideo opens it, with "Temp" (and the MaleShort counters) stored.
    private VideoPlayActivity start(String who, String temp) {
        // A null temp writes nothing, so the activity finds no "Temp" unless an earlier step in
        // the same test stored one.
        if (temp != null) Paper.book().write("Temp", temp);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("IIDD", "1").putExtra("Who", who);
        // Unlike the call test's helper, this does not idle; each test moves the clock itself.
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    private Intent waiting(String reason) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaitingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(reason, next.getStringExtra("Reason"));
        // IIDD is passed through to the waiting screen unchanged.
        assertEquals("1", next.getStringExtra("IIDD"));
        return next;
    }

    @Test
    public void videoStartsAfterPreparedAndItsEndOpensWaiting() {
        // MaleCount equal to MaleIdAWS (40 and 40) is the case expected to move CheckMaleCount
        // from 2 to 3 and reset MaleCount to 0.
        Paper.book().write("MaleIdAWS", 40);
        Paper.book().write("MaleCount", 40);
        Paper.book().write("CheckMaleCount", 2);
        VideoPlayActivity activity = start("MaleShort", "7");
        // The platform makes the preview surface after onCreate and calls back: the call is set up
        // once.
        activity.surfaceCreated(activity.surfaceHolder);
        ShadowVideoView video = shadowOf(activity.videoView);

        // The address is the category's folder, then the Temp value, then ".mp4".
        assertEquals("http://localhost:8080/videos/male_short/7.mp4", video.getVideoURIString());
        // MaleCount reached MaleIdAWS: a new round begins with none of its videos marked yet.
        assertFalse(Paper.exist("7MaleShort3"));
        assertEquals(Integer.valueOf(3), Paper.book().read("CheckMaleCount"));
        assertEquals(Integer.valueOf(0), Paper.book().read("MaleCount"));
        assertTrue(shadowOf(activity.camera).isPreviewing());
        assertEquals(View.VISIBLE, activity.callTimer.getVisibility());

        // The prepared callback is given a null player; playback is expected to start later, not
        // at once.
        video.getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // At 1.9 s after preparing, nothing plays and "Temp" is still stored.
        assertFalse(activity.videoView.isPlaying());
        assertTrue(Paper.exist("Temp"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        // By 20.9 s playback has started and "Temp" has been removed, so the start falls somewhere
        // between the two checks.
        assertTrue(activity.videoView.isPlaying());
        assertFalse(Paper.exist("Temp"));

        video.getOnCompletionListener().onCompletion(null);
        // 20.9 s after the call screen opened.
        assertEquals(21, Device.seconds(waiting("'Your buddy just left, try again!!'").getStringExtra("TotalTime")), 1);
    }

    @Test
    public void eachCategoryPlaysItsAddressAndWritesTheKeyMainChecks() {
        Paper.book().write("MaleIdAWS", 40);
        Paper.book().write("MaleCount", 3);
        Paper.book().write("CheckMaleCount", 2);
        start("MaleShort", "9");
        // With MaleCount 3 below MaleIdAWS 40 there is no new round: the key is Temp, Who and the
        // unchanged CheckMaleCount 2, that is "9MaleShort2", and MaleCount stays 3.
        assertEquals("9", Paper.book().read("9MaleShort2"));
        assertEquals(Integer.valueOf(3), Paper.book().read("MaleCount"));

        VideoPlayActivity activity = start("FemaleShort", "11");
        assertEquals("http://localhost:8080/videos/female_short/11.mp4", shadowOf(activity.videoView).getVideoURIString());
        // The female categories write their key as Temp followed by Who, with no counter at the
        // end.
        assertEquals("11", Paper.book().read("11FemaleShort"));

        activity = start("FemaleLong", "5");
        assertEquals("http://localhost:8080/videos/female_long/5.mp4", shadowOf(activity.videoView).getVideoURIString());
        assertEquals("5", Paper.book().read("5FemaleLong"));
    }

    @Test
    public void buttonsSwitchCameraFlipMicAndEndTheCall() {
        VideoPlayActivity activity = start("FemaleLong", "5");
        // At the start the back-camera button is visible and the front one hidden; each click
        // swaps the two.
        assertEquals(View.VISIBLE, activity.cameraBackButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.cameraFrontButton.getVisibility());

        activity.micButton.performClick();
        assertEquals(R.drawable.ic_baseline_mic_off_24, shadowOf(activity.micButton.getDrawable()).getCreatedFromResId());
        activity.micButton.performClick();
        // A second click restores the mic_none icon.
        assertEquals(R.drawable.ic_baseline_mic_none_24, shadowOf(activity.micButton.getDrawable()).getCreatedFromResId());

        activity.cameraBackButton.performClick(); // the button shown at the start
        // ShadowCamera records the id last passed to open, which shows which camera the click
        // chose.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(activity.camera).isPreviewing());
        assertEquals(View.VISIBLE, activity.cameraFrontButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.cameraBackButton.getVisibility());
        activity.cameraFrontButton.performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, activity.cameraBackButton.getVisibility());

        activity.endCallButton.performClick();
        waiting("'You have disconnected the call'");
    }

    /** A phone whose camera another app holds while busy is set, failing as the platform does. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        /**
         * Static, so the value outlives a test; the test sets it before the first start.
         */
        static boolean busy;

        @Implementation
        protected static Camera open(int cameraId) {
            // Throws while busy is true; otherwise it delegates to the normal ShadowCamera.open.
            if (busy) throw new RuntimeException("Fail to connect to camera service");
            return ShadowCamera.open(cameraId);
        }

        @Implementation
        protected void setDisplayOrientation(int degrees) {
            // Using a camera after release throws here, so any code that configures a camera it
            // has already released fails in this test.
            if (isReleased()) throw new RuntimeException("Camera is being used after Camera.release() was called");
            super.setDisplayOrientation(degrees);
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aBusyCameraLeavesTheCallWithoutASelfView() {
        // Cleared first so the first start gets its camera.
        BusyCamera.busy = false;
        VideoPlayActivity activity = start("FemaleLong", "5");
        BusyCamera.busy = true;
        // With the flag on, switching cameras fails: a "Camera Failed" toast appears and the
        // camera field is left null.
        activity.cameraBackButton.performClick();
        assertEquals("Camera Failed", ShadowToast.getTextOfLatestToast());
        assertNull(activity.camera);
        // The other switch and the end button must still work with no camera held.
        activity.cameraFrontButton.performClick();
        activity.endCallButton.performClick();
        waiting("'You have disconnected the call'");

        // busy is still true, so a fresh start gets no camera but still loads its video.
        activity = start("FemaleLong", "5");
        assertNull(activity.camera);
        assertEquals("http://localhost:8080/videos/female_long/5.mp4", shadowOf(activity.videoView).getVideoURIString());
        activity.endCallButton.performClick();
        waiting("'You have disconnected the call'");
    }

    @Test
    public void missingTempAndPlaybackErrors() {
        // Nothing in this test has written "Temp" yet, so the call ends at once with the
        // disconnected reason.
        start("FemaleLong", null);
        waiting("'Sorry Your Call is disconnected'");

        VideoPlayActivity activity = start("FemaleLong", "5");
        // An error with what 1 and extra 0 shows the network toast.
        shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals("Sorry Network Error Try Again!!", ShadowToast.getTextOfLatestToast());

        // Without a caller type no video plays, but the call can still be ended.
        start(null, "5").endCallButton.performClick();
        waiting("'You have disconnected the call'");
    }
}
