/*
 * Tests ProfileActivity against the database and PaperDB: it shows the stored profile and the
 * remote gender only when the device has a User record and a stored Name, its switches write Ring,
 * Vib and Call, and its back button, back key and confirmed sign-out all start MainActivity.
 * record writes the remote record and idles so it lands before the activity reads it; signedIn
 * adds the local profile keys and builds the screen.
 */
package com.qualelia.worldtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import com.google.android.gms.auth.api.signin.internal.Storage;
import io.paperdb.Paper;
import com.google.firebase.database.FirebaseDatabase;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * A record with UserId but no Gender, so the screen has no remote gender to show.
     */
    private static final Map<String, Object> USER = Map.of("UserId", Device.ANDROID_ID);

    @Before
    public void setUp() {
        Device.setUp(true);
        // Clears any sign-in account another test may have left in the Storage instance.
        Storage.getInstance(RuntimeEnvironment.getApplication()).account = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void record(Map<String, Object> values) {
        // With no completion listener, the one-second idle after it is what lets the update apply
        // before the next step.
        FirebaseDatabase.getInstance().getReference().child("User").child(Device.ANDROID_ID).updateChildren(values, null);
        idle();
    }

    private static ProfileActivity signedIn(String photo, Map<String, Object> record) {
        record(record);
        Paper.book().write("User", Device.ANDROID_ID);
        Paper.book().write("Name", "Aiko");
        Paper.book().write("Email", "aiko@example.com");
        Paper.book().write("Country", "Japan");
        Paper.book().write("Photo", photo);
        Paper.book().write("Ring", "On");
        Paper.book().write("Vib", "Off");
        Paper.book().write("Call", "On");
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void showsStoredProfileAndSwitchesStoreTheirSetting() throws Exception {
        // A real 4×4 PNG in the cache directory gives the image loader a file it can decode.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ProfileActivity a = signedIn(photo.getPath(), Map.of("UserId", Device.ANDROID_ID, "Gender", "Female"));
        // Glide decodes the photo on its own threads.
        for (int i = 0; i < 50 && !(a.profileImage.getDrawable() instanceof BitmapDrawable); i++) {
            // Polls up to 50 times, sleeping 100 ms of real time and idling one second of looper
            // time each round.
            Thread.sleep(100);
            idle();
        }
        assertTrue(a.profileImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, a.contentLayout.getVisibility());
        // The flag's code JP matches the stored country Japan; Female comes from the remote
        // record.
        assertEquals("Aiko|aiko@example.com|Japan|JP|Female", a.nameText.getText() + "|" + a.emailText.getText() + "|"
                + a.countryText.getText() + "|" + a.countryFlag.countryCode + "|" + a.genderText.getText());
        assertTrue(a.ringSwitch.isChecked() && !a.vibrateSwitch.isChecked() && a.callSwitch.isChecked());
        // Each click flips its switch and stores the new value: Ring On to Off, Vib Off to On,
        // Call On to Off.
        a.ringSwitch.performClick();
        a.vibrateSwitch.performClick();
        a.callSwitch.performClick();
        assertEquals("Off On Off", Paper.book().read("Ring") + " " + Paper.book().read("Vib") + " " + Paper.book().read("Call"));
    }

    @Test
    public void asksForSignInWithoutRecordOrName() {
        // First case: a stored Name but no record gives the sign-in toast and hides the content;
        // the second case below, a record but no Name, gives the same toast.
        Paper.book().write("Name", "Aiko");
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        idle();
        assertEquals("Please sign in with your gmail account!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.contentLayout.getVisibility());
        ShadowToast.reset();
        Paper.book().delete("Name");
        record(USER);
        Robolectric.buildActivity(ProfileActivity.class).setup();
        idle();
        assertEquals("Please sign in with your gmail account!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonAndBackKeyReturnToMain() {
        // No remote gender and no photo: both keep their blank.
        ProfileActivity a = signedIn("null", USER);
        assertEquals("", a.genderText.getText().toString());
        assertFalse(a.profileImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, a.contentLayout.getVisibility());
        a.backButton.performClick();
        // Both ways back pass the screen's timeKey field on as the TimeKey extra.
        assertMain(String.valueOf(a.timeKey));
        a = signedIn("null", USER);
        a.onBackPressed();
        assertMain(String.valueOf(a.timeKey));
    }

    private static Intent assertMain(String timeKey) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(timeKey, next.getStringExtra("TimeKey"));
        return next;
    }

    /**
     * Clicks each TextView in the dialog's card whose text equals label exactly, then idles one
     * second for the dialog to react.
     */
    private static void press(String label) {
        ViewGroup card = (ViewGroup) ((CFAlertDialog) ShadowDialog.getLatestDialog()).g;
        for (int i = 0; i < card.getChildCount(); i++) {
            View v = card.getChildAt(i);
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        idle();
    }

    @Test
    public void signOutAsksThenClearsAccountAndMainAsksForSignIn() {
        ProfileActivity a = signedIn("null", USER);
        // An account in the Storage instance, which a confirmed sign-out must clear.
        Storage.getInstance(a).account = new GoogleSignInAccount("aiko@example.com", "Aiko", null);
        a.signOutButton.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No closes the dialog and starts nothing.
        press("No");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        a.signOutButton.performClick();
        idle();
        // Yes clears the account and the Photo, Email and Name keys and starts MainActivity with
        // TimeKey 100, which then shows sign-in.
        press("Yes");
        assertNull(Storage.getInstance(a).account);
        assertFalse(Paper.book().exist("Photo") || Paper.book().exist("Email") || Paper.book().exist("Name"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, assertMain("100")).setup().get();
        idle();
        assertEquals(View.VISIBLE, main.signInLayout.getVisibility());
    }
}
