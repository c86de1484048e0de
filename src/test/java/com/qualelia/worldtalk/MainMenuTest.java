/*
 * Checks the options menu and buttons of a signed-in MainActivity: the terms, privacy and license
 * screens show their raw text and return to MainActivity, the help and share dialogs open choosers
 * and schedule a call once closed, and the points and picture open BuyPointActivity and
 * ProfileActivity. It reuses MainActivityTest's start, idle, next and assertCallWithin, and
 * returningUser seeds each test with 25 points.
 */
package com.qualelia.worldtalk;

import static com.qualelia.worldtalk.MainActivityTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() {
        Device.setUp(true);
        returningUser(25);
    }

    /**
     * Each way back starts MainActivity with a TimeKey from 10 to 15.
     */
    private static void assertBackToMain() {
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        int timeKey = Integer.parseInt(main.getStringExtra("TimeKey"));
        assertTrue(timeKey >= 10 && timeKey <= 15);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void textScreensShowTheirTextAndGoBack() throws IOException {
        // Each row: menu item id, screen class, raw text resource, the screen's text view id, and
        // its back button id.
        Object[][] screens = {
                {R.id.termofuse, TermConActivity.class, R.raw.term, R.id.njcbchghgyhvgcghjcbdhb, R.id.backkk12},
                {R.id.privacypolicy, PrivacyActivity.class, R.raw.pravicy, R.id.njcbchhvgygcghjcbdhb, R.id.backkk123},
                {R.id.opensource, LicenseActivity.class, R.raw.license, R.id.njcbchhvgchvhghjcbdhb, R.id.backkk1}};
        for (Object[] screen : screens) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[1];
            // A call is pending (TimeKey 10); leaving the screen cancels it.
            start("10").onOptionsItemSelected(new RoboMenuItem((int) screen[0]));
            // After twenty seconds the screen is the only start; next() then returns null.
            idle(20);
            Intent intent = next();
            assertEquals(type.getName(), intent.getComponent().getClassName());
            assertNull(next());
            // The expected text is the raw resource's bytes, decoded with the platform charset.
            String text = new String(RuntimeEnvironment.getApplication().getResources().openRawResource((int) screen[2]).readAllBytes());
            // Round 0 leaves by the screen's back button, round 1 by the system back key; each
            // round builds a fresh screen from the same intent.
            for (int back = 0; back < 2; back++) {
                Activity shown = Robolectric.buildActivity(type, intent).setup().get();
                assertEquals(text, ((TextView) shown.findViewById((int) screen[3])).getText().toString());
                if (back == 0) {
                    shown.findViewById((int) screen[4]).performClick();
                } else {
                    shown.onBackPressed();
                }
                assertTrue(shown.isFinishing());
                assertBackToMain();
            }
        }
    }

    @Test
    public void helpAndShareDialogsOpenChoosersAndScheduleACallWhenClosed() {
        // Each row: menu item id, the dialog button's label, and the action of the intent inside
        // the chooser.
        Object[][] dialogs = {{R.id.help, "CONTACT US", Intent.ACTION_SENDTO}, {R.id.share, "SHARE NOW", Intent.ACTION_SEND}};
        for (Object[] d : dialogs) {
            // The dialog cancels the TimeKey call; closing it schedules one 1-6 s later.
            MainActivity main = start("15");
            main.onOptionsItemSelected(new RoboMenuItem((int) d[0]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // One second passes before the button is looked up among the dialog's views by its
            // label.
            idle(1);
            ArrayList<View> buttons = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(buttons, (String) d[1], View.FIND_VIEWS_WITH_TEXT);
            buttons.get(0).performClick();
            Intent chooser = next();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(d[2], chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
            dialog.dismiss();
            for (int i = 0; i < 100 && dialog.isShowing(); i++) idle(0); // the closing animation
            assertFalse(dialog.isShowing());
            assertCallWithin(1, 6);
        }
        // Not signed in: closing the dialog schedules nothing.
        Paper.book().delete("Name");
        // With Name deleted, the help dialog is closed and twenty seconds pass without any start.
        start("15").onOptionsItemSelected(new RoboMenuItem(R.id.help));
        ShadowDialog.getLatestDialog().dismiss();
        idle(20);
        assertNull(next());
    }

    @Test
    public void pointsOpenBuyPointAndPictureOpensProfile() {
        MainActivity main = start("15");
        main.pointsText.performClick();
        assertEquals(BuyPointActivity.class.getName(), next().getComponent().getClassName());
        main.profileButton.performClick();
        assertEquals(ProfileActivity.class.getName(), next().getComponent().getClassName());
        // Leaving for those screens leaves no call to start within twenty seconds.
        idle(20);
        assertNull(next());
    }
}
