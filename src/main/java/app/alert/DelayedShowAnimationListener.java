/*
 * When an animation ends, posts a call to CFAlertDialog.d for this dialog to the current thread's
 * queue instead of calling it inside the animation callback; start and repeat events are ignored.
 */
package app.alert;

import android.os.Handler;
import android.view.animation.Animation;

import com.crowdfire.cfalertdialog.CFAlertDialog;

public class DelayedShowAnimationListener implements Animation.AnimationListener {
    public final CFAlertDialog dialog;

    public DelayedShowAnimationListener(CFAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // The no-argument Handler binds to the calling thread's looper, so d runs on that same
        // thread once the current callback has returned.
        new Handler().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                CFAlertDialog.d(DelayedShowAnimationListener.this.dialog);
            }
        });
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
