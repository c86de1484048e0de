/*
 * Runs CallActivity under Robolectric in both modes, with the ring and vibration settings in
 * Paper. The tests check the ringtone, vibration, pictures, point cost, timeout and which activity
 * starts next. start() seeds the points and builds the activity through setup, and tearDown
 * destroys it so its handlers and vibration stop between tests. The picture checks compare real
 * decoded pixels, so those tests run in native graphics mode and poll while the image loading
 * finishes.
 */
package com.qualelia.worldtalk;

import static com.qualelia.worldtalk.MainActivityTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {

    private ActivityController<CallActivity> controller;

    @Before
    public void setUp() {
        Device.setUp(true);
        // The phone's ringtone plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // The ringtone registration above gives a 30000 ms duration with no preparation delay, so
        // MediaPlayer.create can prepare the default ringtone. The "User" written here is what
        // startCall passes on as OptInfo.
        Paper.book().write("User", Device.ANDROID_ID);
        Paper.book().write("Ring", "On");
        Paper.book().write("Vib", "On");
    }

    @After
    public void tearDown() {
        // Stops the vibration thread.
        if (controller != null) controller.destroy();
    }

    private CallActivity start(String key, int points) {
        // Seeded before onCreate, which is where the ring and the timeout start.
        Paper.book().write("RewardedPoint", points);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class).putExtra("Key", key);
        controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        return controller.get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Vibrator vibrator() {
        return RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
    }

    private static void assertMainWithTimeKey(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        int timeKey = Integer.parseInt(intent.getStringExtra("TimeKey"));
        // Matches the 10..15 range that CallActivity draws for timeValue.
        assertTrue(timeKey >= 10 && timeKey <= 15);
    }

    // Glide decodes the picture on its own threads; the view then shows that person's colour.
    private static void assertPictureOf(String name, ImageView view) throws Exception {
        // Polls up to 50 times at 100 ms, about 5 s in all, idling the main looper each time so
        // the decoded bitmap can be delivered.
        for (int i = 0; i < 50 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int expected;
        // The stub picture's pixel at (32, 32) is taken as its colour. The view's centre pixel
        // must match it within 8 per channel, which leaves room for scaling and JPEG decoding.
        try (InputStream in = new FileInputStream("stubs/storage/Images/" + name + ".jpg")) {
            expected = BitmapFactory.decodeStream(in).getPixel(32, 32);
        }
        int actual = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
    public void incomingCallRingsAndAcceptStartsTheCall() throws Exception {
        CallActivity call = start("in", 7);
        assertEquals(call.callerName, call.callerNameText.getText().toString());
        assertPictureOf(call.callerName, call.callerImage);
        assertTrue(call.ringtone.isPlaying());
        // Gives VibrationThread time to start the vibrator.
        Thread.sleep(200);
        assertTrue(shadowOf(vibrator()).isVibrating());

        call.connectButton.performClick();
        assertFalse(call.ringtone.isPlaying());
        assertFalse(call.isRinging);
        // Accepting costs 5 points, so 7 becomes 2.
        assertEquals(2, (int) Paper.book().<Integer>read("RewardedPoint"));
        Intent video = next();
        assertEquals(VideoCallAgoraActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(call.callerName, video.getStringExtra("ChannelName"));
        assertEquals(Device.ANDROID_ID, video.getStringExtra("OptInfo"));
    }

    @Test
    public void silentCallWithTooFewPointsOpensBuyPoint() throws Exception {
        Paper.book().write("Ring", "Off");
        CallActivity call = start("in", 4);
        Thread.sleep(200);
        assertFalse(call.ringtone.isPlaying());
        assertTrue(shadowOf(vibrator()).isVibrating());

        // With 4 of the 5 points needed, the call is refused, nothing is deducted and
        // BuyPointActivity opens.
        call.connectButton.performClick();
        assertEquals("Sorry, You don't have enough point for complete this call !!", ShadowToast.getTextOfLatestToast());
        assertEquals(BuyPointActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(4, (int) Paper.book().<Integer>read("RewardedPoint"));
    }

    @Test
    public void endOrNoAnswerReturnsToMain() throws Exception {
        Paper.book().write("Vib", "Off");
        CallActivity call = start("in", 7);
        Thread.sleep(200);
        // With "Vib" off, isRinging is never set and no vibration thread starts.
        assertFalse(call.isRinging);
        assertFalse(shadowOf(vibrator()).isVibrating());
        assertTrue(call.ringtone.isPlaying());
        call.endCallButton.performClick();
        assertFalse(call.ringtone.isPlaying());
        assertMainWithTimeKey(next());
        controller.destroy();

        call = start("in", 7);
        // At 29 s the 30000 ms timeout has not fired and nothing has started; one more second
        // triggers it.
        idle(29);
        assertNull(next());
        idle(1);
        assertEquals("Time Out: '" + call.callerName.toUpperCase() + "' is connected with '"
                + call.receiverName.toUpperCase() + "' !!", ShadowToast.getTextOfLatestToast());
        // receiverName is drawn from a different index, so the two names differ.
        assertNotEquals(call.callerName, call.receiverName);
        assertFalse(call.ringtone.isPlaying());
        assertMainWithTimeKey(next());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
    public void outgoingCallConnectsWithTheFoundPartner() throws Exception {
        CallActivity call = start("out", 0);
        assertPictureOf(call.partnerName, call.avatarImage);
        // Under Robolectric the count-up runs to its end (start 145..1845, plus 9472) during setup.
        int count = Integer.parseInt(call.animatedText.getText().toString());
        assertTrue(count >= 9617 && count <= 11317);
        // Six seconds covers the longest 3..6 s search, so the connecting text and the end button
        // are showing.
        idle(6);
        assertEquals("connecting with " + call.partnerName, call.connectingText.getText().toString());
        assertEquals(View.VISIBLE, call.endButton.getVisibility());
        // The ring turns green 7..10 s after "connecting"; the call starts 3 s after that.
        for (int i = 0; i < 10 && call.progressBar.getProgressBarColor() != Color.GREEN; i++) idle(1);
        assertEquals(Color.GREEN, call.progressBar.getProgressBarColor());
        // Nothing starts until the 3 s after the ring turns green have passed.
        assertNull(next());
        idle(3);
        Intent video = next();
        assertEquals(VideoCallAgoraActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(call.partnerName, video.getStringExtra("ChannelName"));
        assertEquals(Device.ANDROID_ID, video.getStringExtra("OptInfo"));
    }
}
