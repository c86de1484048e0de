/*
 * Drives a bottom-sheet CFAlertDialog under Robolectric's paused main looper. show() assembles the
 * dialog and lets its enter animation finish, touch and swipe feed raw MotionEvents to its views,
 * and idle advances the clock so animations and timers complete before each assertion. The tests
 * cover dismissal by tapping outside, swipe-to-dismiss versus snap-back, the auto-dismiss timer
 * and the pressed look of the action button.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.qualelia.worldtalk.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {
    private Activity activity;
    /**
     * Set by the action's click listener, so a test can check which dialog the click reported.
     */
    private DialogInterface clickedWith;

    @Before
    public void setUp() {
        Device.setUp(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Built and shown the way SignOutClickListener builds its dialog; then the enter animation runs. */
    private CFAlertDialog show(boolean cancelable, long autoDismissMs) {
        CFAlertDialog.b_2 df = new CFAlertDialog.b_2(null);
        df.a = activity;
        df.m = CFAlertDialog.CFAlertStyle.BOTTOM_SHEET;
        df.g = "Sign out";
        df.f = "Are you sure that you want to sign out?";
        df.q = cancelable;
        df.s = autoDismissMs;
        df.p.add(new CFAlertDialog.a_2(df.a, "No", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> clickedWith = dialog));
        CFAlertDialog dialog = new CFAlertDialog(df.a, null);
        dialog.setOnDismissListener(null);
        dialog.f = df;
        dialog.show();
        // Without this second of idle time, the card would still be mid-animation when the tests
        // touch it.
        idle(1);
        return dialog;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View button(CFAlertDialog dialog) {
        ViewGroup card = (ViewGroup) dialog.g;
        // The single action added in show() is taken to be the card's last child.
        return card.getChildAt(card.getChildCount() - 1);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Drags the card by (dx, dy) and releases; gives the card's x while held. */
    private static float swipe(View card, float dx, float dy) {
        touch(card, MotionEvent.ACTION_DOWN, 5, 5);
        touch(card, MotionEvent.ACTION_MOVE, 5 + dx, 5 + dy);
        // Idles between the move and the release, so the dragged position has settled before it is
        // read.
        idle(1);
        float heldX = card.getX();
        touch(card, MotionEvent.ACTION_UP, 5 + dx, 5 + dy);
        idle(1);
        return heldX;
    }

    @Test
    public void tapOutsideCardDismissesOnlyCancelableDialog() {
        CFAlertDialog dialog = show(true, 0);
        ((View) dialog.g.getParent()).performClick();
        idle(1);
        assertFalse(dialog.isShowing());

        CFAlertDialog fixed = show(false, 0);
        ((View) fixed.g.getParent()).performClick();
        // A non-cancelable dialog must also ignore a 200 px drag and stay in place at x 0.
        swipe(fixed.g, 200, 0);
        assertTrue(fixed.isShowing());
        assertEquals(0f, fixed.g.getX(), 0f);
    }

    @Test
    public void longHorizontalSwipeDismissesShortOneSnapsBack() {
        CFAlertDialog dialog = show(true, 0);
        View card = dialog.g;
        // A 100 px drag to the right with little vertical motion is followed, but it is too short
        // to dismiss, so the release snaps the card back to 0.
        assertEquals(100f, swipe(card, 100, 10), 0f); // the card follows the finger
        assertEquals(0f, card.getX(), 0f);
        assertEquals(0f, swipe(card, 100, 300), 0f); // mostly vertical: not followed
        assertTrue(dialog.isShowing());

        // A 200 px drag to the left is long enough, so the card slides out to minus its width and
        // the dialog closes.
        swipe(card, -200, 10);
        assertEquals(-card.getWidth(), card.getX(), 0f);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void autoDismissTimeClosesDialog() {
        CFAlertDialog dialog = show(true, 3000);
        // show() already idled 1 s, so this makes 2 s of the 3000 ms. The next 3 s bring it to 5
        // s, past the limit.
        idle(1);
        assertTrue(dialog.isShowing());
        idle(3);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pressedButtonDimsAndStillClicks() {
        CFAlertDialog dialog = show(true, 0);
        View button = button(dialog);
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        // Touch down alone dims the button to 0.6 alpha; the release restores 1 and still delivers
        // the click.
        assertEquals(0.6f, button.getAlpha(), 0.001f);
        touch(button, MotionEvent.ACTION_UP, 5, 5);
        idle(1);
        assertEquals(1f, button.getAlpha(), 0f);
        assertSame(dialog, clickedWith);
    }
}
