/*
 * Runs HomeActivity on a fresh online device, lets two seconds of main-looper time pass, and
 * checks that it starts MainActivity with a TimeKey extra from 10 to 15. The test then builds
 * MainActivity from that same intent and reads back the first-run values it writes to PaperDB,
 * including the video count taken from the database and the country name that follows from the
 * network country Device.setUp sets.
 */
package com.qualelia.worldtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        Device.setUp(true);
    }

    @Test
    public void startOpensMainWithTimeKeyAndMainWritesItsDefaults() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Advancing the clock two seconds lets posted or delayed work in HomeActivity run before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        int timeKey = Integer.parseInt(next.getStringExtra("TimeKey"));
        assertTrue(timeKey >= 10 && timeKey <= 15);

        Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        int genderId = Paper.book().read("GenderId");
        int femaleLong = Paper.book().read("FemaleLong");
        assertTrue(genderId >= 2 && genderId <= 5);
        assertTrue(femaleLong >= 50 && femaleLong <= 100);
        assertEquals("On", Paper.book().read("Ring"));
        assertEquals("On", Paper.book().read("Call"));
        assertNotNull(Paper.book().read("VideoKey"));
        // Admin/VideoCountAWS of stubs/database.json, and the country of the network ("jp").
        assertEquals(Integer.valueOf(40), Paper.book().read("MaleIdAWS"));
        assertEquals("Japan", Paper.book().read("Country"));
    }
}
