/*
 * Drives VideoCallAgoraActivity on the main looper's fake clock against an RtcEngine that lists
 * the engines joined to each channel in the static map channels. A second engine created in a test
 * joins or leaves the same channel to act as the other person. Where a remote frame is needed, the
 * test calls the activity's eventHandler directly. The end of each call is checked through the
 * WaitingActivity intent it starts, with its reason, id and length.
 */
package com.qualelia.worldtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the window is shown, so the call timer ticks
public class VideoCallAgoraActivityTest {

    @Before
    public void setUp() {
        Device.setUp(true);
        // channels is static, so engines joined in one test would otherwise still be listed in the
        // next test's channel.
        RtcEngine.channels.clear();
        // Granting the activity's own PERMISSIONS array up front lets its permission checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VideoCallAgoraActivity.PERMISSIONS);
    }

    // As CallActivity.startCall opens it: the other person's name and the stored "User" id.
    private VideoCallAgoraActivity start(String channel, String user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallAgoraActivity.class)
                .putExtra("ChannelName", channel).putExtra("OptInfo", user);
        VideoCallAgoraActivity activity = Robolectric.buildActivity(VideoCallAgoraActivity.class, intent).setup().get();
        // idle runs only the work already due and does not move the clock, so no timer fires here.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The waiting screen gets the reason, the call id and the call's length in seconds.
    private int assertWaiting(String reason) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaitingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(reason, next.getStringExtra("Reason"));
        // The channel name passed as ChannelName comes back as IIDD; every test uses "Aiko", so
        // this check holds only for that channel.
        assertEquals("Aiko", next.getStringExtra("IIDD"));
        return Device.seconds(next.getStringExtra("TotalTime"));
    }

    @Test
    public void otherPersonJoinsIsShownOnceAndTheirLeavingEndsTheCall() {
        VideoCallAgoraActivity activity = start("Aiko", "user-1");
        // Setup alone has joined the activity's engine to the channel named in the intent.
        assertTrue(RtcEngine.channels.get("Aiko").contains(activity.rtcEngine));
        assertEquals(View.VISIBLE, activity.callTimer.getVisibility());

        RtcEngine other = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() { });
        other.enableVideo();
        // A different user id, "user-2", makes this a second member of the same channel.
        other.joinChannel(null, "Aiko", "user-2", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first-frame callback is delivered by hand with other.uid; the idle after it lets
        // anything the handler posted to the main looper run before the container is checked.
        activity.eventHandler.onFirstRemoteVideoDecoded(other.uid, 640, 360, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.remoteVideoContainer.getChildCount());
        assertEquals(other.uid, activity.remoteVideoView.getTag());

        // Six seconds pass before the other person leaves, which is the call length expected
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        other.leaveChannel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.remoteVideoContainer.getChildCount());
        // assertEquals with a delta compares as doubles, so any TotalTime from 5 to 7 seconds
        // passes.
        assertEquals(6, assertWaiting("'Your buddy just left, try again!!'"), 1);
        // The 10-20 s end was cancelled: no second waiting screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void buttonsDoWhatTheyShow() {
        VideoCallAgoraActivity activity = start("Aiko", "user-1");
        RtcEngine other = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() { });
        other.enableVideo();
        other.joinChannel(null, "Aiko", "user-2", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Kept in a local so the engine's fields can still be checked after the end button,
        // whatever the activity then does with its own field.
        RtcEngine engine = activity.rtcEngine;

        activity.muteButton.performClick();
        assertTrue(engine.localAudioMuted);
        // getCreatedFromResId names the drawable resource the button now shows, so the icon change
        // is checked as well as the engine state.
        assertEquals(R.drawable.ic_baseline_mic_off_24, shadowOf(activity.muteButton.getDrawable()).getCreatedFromResId());
        activity.muteButton.performClick();
        assertFalse(engine.localAudioMuted);

        activity.cameraSwitchButton.performClick();
        // A single click turns frontCamera from its starting value to false.
        assertFalse(engine.frontCamera);

        activity.remoteAudioButton.performClick();
        // Remote audio is muted by the uid of the engine already in the channel, which is why the
        // other engine joined before the clicks.
        assertTrue(engine.remoteAudioMuted.contains(other.uid));
        assertEquals(R.drawable.ic_baseline_volume_off_24, shadowOf(activity.remoteAudioButton.getDrawable()).getCreatedFromResId());
        activity.remoteAudioButton.performClick();
        assertFalse(engine.remoteAudioMuted.contains(other.uid));

        activity.reportButton.performClick();
        assertEquals("Your report has been sent!", ShadowToast.getTextOfLatestToast());
        // After one report the button no longer takes clicks.
        assertFalse(activity.reportButton.isClickable());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.endCallButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null channel shows the engine has left.
        assertNull(engine.channel);
        // Three seconds idled before the click give a TotalTime of 3, within one second.
        assertEquals(3, assertWaiting("'You have disconnected the call'"), 1);
    }

    @Test
    public void aloneTheCallEndsAfterTenToTwentySecondsAndWithoutOptInfoThereIsNoCall() {
        VideoCallAgoraActivity activity = start("Aiko", "user-1");
        // At 9.9 s the call must still be running, since the lone end comes at 10 s at the
        // earliest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 9.9 s plus 10.2 s makes 20.1 s, past the 20 s latest end, so the end must have fired by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10200));
        // The call lasted 10..20 s; the timer shows it within one second.
        int seconds = assertWaiting("'Your buddy just left, try again!!'");
        // The lower bound of 9 allows the timer to trail the 10 s earliest end by one second.
        assertTrue(seconds >= 9 && seconds <= 20);
        assertNull(activity.rtcEngine.channel);

        // Starting without OptInfo joins no engine; the map is empty because the first engine's
        // leave has removed its entry.
        activity = start("Aiko", null);
        assertTrue(RtcEngine.channels.isEmpty());
        assertEquals(View.VISIBLE, activity.statusText.getVisibility());
        // Twenty-one seconds cover the whole 10-20 s window, and still no waiting screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
