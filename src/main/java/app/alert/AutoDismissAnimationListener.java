/*
 * Handles the end of the dialog's animation: calls the dialog's m with its g and true, then, if
 * f.s is positive, posts a DismissRunnable to close the dialog after that many milliseconds. Start
 * and repeat events do nothing.
 */
package app.alert;

import android.os.Handler;
import android.view.animation.Animation;

import com.crowdfire.cfalertdialog.CFAlertDialog;

public class AutoDismissAnimationListener implements Animation.AnimationListener {
    public final CFAlertDialog dialog;

    public AutoDismissAnimationListener(CFAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.dialog.m(this.dialog.g, true);
        // Zero or a negative value turns the timed close off; for example, 3000 closes the dialog
        // three seconds after the animation ends.
        if (this.dialog.f.s > 0) {
            new Handler().postDelayed(new DismissRunnable(this.dialog), this.dialog.f.s);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
