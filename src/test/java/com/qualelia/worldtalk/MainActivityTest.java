/*
 * Drives MainActivity through first-run sign-in, returning-user start, scheduled incoming calls,
 * offline start and the in-app update flow, with Robolectric's main looper as the clock. Its
 * static helpers are shared with MainConnectTest and MainMenuTest: start builds the activity with
 * a TimeKey and keeps its controller, idle advances time in 50 ms steps, next and assertCallWithin
 * read the application's started intents, and dbValue and returningUser read the database and seed
 * PaperDB.
 */
package com.qualelia.worldtalk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.firebase.database.FirebaseDatabase;
import io.paperdb.Paper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fixed account that sign-in results carry; its email, name and photo URI are what the tests
     * expect in PaperDB after sign-in.
     */
    static final GoogleSignInAccount ANN = new GoogleSignInAccount("ann@mail.example", "Ann", Uri.parse("https://photo.example/ann"));

    @Before
    public void setUp() {
        Device.setUp(true);
        // Clearing AppUpdateManager.storeAnswer keeps the update flow from starting unless a test
        // sets one, as availableUpdateStartsTheImmediateFlow does.
        AppUpdateManager.storeAnswer = null;
        Storage.getInstance(RuntimeEnvironment.getApplication()).account = null;
    }

    /**
     * Holds the controller of the latest start so a test can drive that activity's lifecycle, as
     * noCallWhenCallIsOffCallTimeIsAheadOrNoTimeKey does to destroy it.
     */
    static ActivityController<MainActivity> controller;

    static MainActivity start(String timeKey) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        ShadowChoreographer.setPaused(true); // frames come with the clock, not ahead of it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("TimeKey", timeKey);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(0);
        return controller.get();
    }

    /** Runs the clock in 50 ms steps, so that frames (paused choreographer) come along. */
    static void idle(int seconds) {
        // The loop runs seconds times 20 plus one steps, so idle(0) is a single 50 ms step and
        // idle(5) advances 5.05 s.
        for (int i = 0; i <= seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started screen is the incoming call, within the given seconds and not before. */
    static void assertCallWithin(int from, int to) {
        // Worked example, assertCallWithin(1, 3): idle(0) advances 50 ms and no call may have
        // started yet; idle(3) then adds 3.05 s, so the call must start by about 3.1 s. Each
        // next() removes the intent it returns.
        idle(from - 1);
        assertNull(next());
        idle(to - from + 1);
        Intent call = next();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("in", call.getStringExtra("Key"));
    }

    /** The sign-in provider: leaves the account in its storage and answers request 100. */
    static void signIn(MainActivity main, Intent result) {
        Storage.getInstance(main).account = result.getParcelableExtra("googleSignInAccount");
        main.onActivityResult(100, Activity.RESULT_OK, result);
    }

    static Intent account() {
        return new Intent().putExtra("googleSignInAccount", ANN);
    }

    static Object dbValue(String path) {
        // A one-element array lets the anonymous listener hand its value back; it stays null if no
        // event arrives within the single idle step.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle(0);
        return value[0];
    }

    static void returningUser(int points) {
        // These keys make the device look signed in with the given points; CallTime 1 is an epoch
        // millisecond long past, so it does not hold back the scheduled call the way a future
        // CallTime does.
        Paper.book().write("User", Device.ANDROID_ID);
        Paper.book().write("Name", "Ann");
        Paper.book().write("RewardedPoint", points);
        Paper.book().write("CallTime", 1L);
    }

    @Test
    public void newDeviceAcceptsTermsSignsInAndPicksGender() {
        MainActivity main = start("12");
        assertEquals(View.VISIBLE, main.termsLayout.getVisibility());
        assertTrue(main.termsText.getText().toString().startsWith("Terms of use"));

        // Clicking accept with the box unchecked only shows a toast; sign-in stays hidden.
        main.acceptTermsBtn.performClick();
        assertEquals("Please accept Terms and Conditions !!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, main.signInLayout.getVisibility());
        main.termsCheckBox.setChecked(true);
        main.acceptTermsBtn.performClick();
        assertEquals(View.VISIBLE, main.signInLayout.getVisibility());

        main.signInButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        // Draining the application's copy of the sign-in start keeps it from being taken as the
        // call in assertCallWithin.
        next(); // the same start, in the list of all starts
        // The account is placed in the Storage instance before the result is delivered through
        // receiveResult.
        Storage.getInstance(main).account = ANN;
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, account());
        assertEquals("Ann", Paper.book().read("Name"));
        assertEquals("ann@mail.example", Paper.book().read("Email"));
        assertEquals("https://photo.example/ann", Paper.book().read("Photo"));
        assertEquals(View.VISIBLE, main.genderLayout.getVisibility());
        assertFalse(Paper.book().exist("User"));

        main.femaleBtn.performClick(); // "Female"
        idle(0);
        // The gender click writes a record with UserId and Gender under User/<android id>, stores
        // the user, grants 10 points and shows the reward layout; the call follows within one
        // second.
        assertEquals(Map.of("UserId", Device.ANDROID_ID, "Gender", "Female"), dbValue("User/" + Device.ANDROID_ID));
        assertEquals(Device.ANDROID_ID, Paper.book().read("User"));
        assertEquals(Integer.valueOf(10), Paper.book().read("RewardedPoint"));
        assertEquals("10", main.pointsText.getText().toString());
        assertEquals(View.VISIBLE, main.rewardLayout.getVisibility());
        assertCallWithin(1, 1);
    }

    @Test
    public void maleButtonRegistersMale() {
        MainActivity main = start("12");
        main.maleBtn.performClick(); // "Male"
        idle(0);
        assertEquals("Male", dbValue("User/" + Device.ANDROID_ID + "/Gender"));
    }

    @Test
    public void knownDeviceSignsInWithoutTerms() {
        // A record already in the database marks the device as known, so MainActivity skips terms
        // and opens sign-in directly.
        FirebaseDatabase.getInstance().getReference().child("User").child(Device.ANDROID_ID).updateChildren(Map.of("UserId", Device.ANDROID_ID), null);
        MainActivity main = start("12");
        assertEquals(View.VISIBLE, main.signInLayout.getVisibility());
        assertEquals(View.INVISIBLE, main.termsLayout.getVisibility());

        signIn(main, account());
        assertEquals("Ann", Paper.book().read("Name"));
        assertEquals(Device.ANDROID_ID, Paper.book().read("User"));
        assertEquals("0", main.pointsText.getText().toString());
        assertEquals(View.VISIBLE, main.pointsText.getVisibility());
        assertCallWithin(1, 3);
    }

    @Test
    public void storedUserWithoutNameSignsInKeepingPoints() {
        Paper.book().write("User", Device.ANDROID_ID);
        Paper.book().write("RewardedPoint", 7);
        MainActivity main = start("12");
        assertEquals(View.VISIBLE, main.signInLayout.getVisibility());

        // No account, a failed status, no result intent: the app's error toast and no profile.
        for (Intent failed : new Intent[]{new Intent(), new Intent().putExtra("googleSignInStatus", new Status(7)), null}) {
            // Resetting the toast record each round makes the assertion check this failure's own
            // toast, not the previous one.
            ShadowToast.reset();
            main.onActivityResult(100, Activity.RESULT_CANCELED, failed);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR:- "));
            assertFalse(Paper.book().exist("Name"));
        }
        idle(5);
        assertNull(next());

        signIn(main, account());
        assertEquals("Ann", Paper.book().read("Name"));
        assertEquals("7", main.pointsText.getText().toString());
        assertCallWithin(1, 3);
    }

    @Test
    public void returningUserWaitsThenConnectsAndGetsACall() {
        returningUser(25);
        // A Timer five seconds ahead, in the app's yyMMddHHmmss form, puts the screen into its
        // wait state at start.
        Paper.book().write("Timer", Device.stamp(5));
        MainActivity main = start("10");
        assertEquals("25", main.pointsText.getText().toString());
        assertEquals(View.VISIBLE, main.pointsText.getVisibility());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // After one second the status asks to wait, the wait button's text starts with 00. and
        // connect is hidden.
        idle(1);
        assertEquals("PLEASE WAIT A FEW SECONDS", main.statusText.getText().toString());
        assertTrue(main.waitBtn.getText().toString().startsWith("00."));
        assertEquals(View.VISIBLE, main.waitBtn.getVisibility());
        assertEquals(View.INVISIBLE, main.connectBtn.getVisibility());
        // The header number is read here so the next check can see it grow once the wait is over.
        int header = Integer.parseInt(main.headerText.getText().toString());
        assertTrue(header >= 145);

        // Five more seconds pass the Timer: the connect state shows and the header number has
        // risen; the call comes about four seconds later.
        idle(5);
        assertEquals("CONNECT TO THE WORLD With WorldTalk", main.statusText.getText().toString());
        assertEquals(View.VISIBLE, main.connectBtn.getVisibility());
        assertTrue(Integer.parseInt(main.headerText.getText().toString()) > header);
        assertCallWithin(4, 4);
    }

    @Test
    public void noCallWhenCallIsOffCallTimeIsAheadOrNoTimeKey() {
        returningUser(25);
        Paper.book().write("Call", "Off");
        MainActivity main = start("10");
        idle(25);
        assertNull(next());
        // Once the screen is gone, its repeating header animation ends with the round it is in.
        controller.pause().stop().destroy();
        // Twenty seconds let the running round end; the header text then stays the same over
        // twenty more.
        idle(20);
        String header = main.headerText.getText().toString();
        idle(20);
        assertEquals(header, main.headerText.getText().toString());

        Paper.book().write("Call", "On");
        // A CallTime one minute ahead blocks the call even with Call On.
        Paper.book().write("CallTime", System.currentTimeMillis() + 60_000);
        start("10");
        idle(25);
        assertNull(next());

        Paper.book().write("CallTime", 1L);
        // Without a TimeKey extra the points still show but no call is scheduled.
        assertEquals("25", start(null).pointsText.getText().toString());
        idle(25);
        assertNull(next());
    }

    @Test
    public void offlineShowsSpinnerAndConnectionToast() {
        // Running Device.setUp again, offline, replaces the online state set by the @Before
        // method.
        Device.setUp(false);
        returningUser(25);
        MainActivity main = start("10");
        // Offline, the spinner shows, the main layout stays hidden, a connection toast appears and
        // no call follows.
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, main.mainLayout.getVisibility());
        assertEquals("Please Check your Internet Connection and try again !!", ShadowToast.getTextOfLatestToast());
        idle(20);
        assertNull(next());
    }

    @Test
    public void availableUpdateStartsTheImmediateFlow() {
        // An update answer carrying an intent makes MainActivity start that intent for result
        // under installRequestCode.
        AppUpdateManager.storeAnswer = new AppUpdateInfo(2, new Intent("store.UPDATE"), null);
        returningUser(25);
        MainActivity main = start("10");
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(main.installRequestCode, request.requestCode);
        assertEquals("store.UPDATE", request.intent.getAction());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("Start Downloading", ShadowToast.getTextOfLatestToast());
    }
}
