/*
 * Wraps a dismiss of one dialog as a Runnable, so that AutoDismissAnimationListener can post it
 * with a delay.
 */
package app.alert;

import com.crowdfire.cfalertdialog.CFAlertDialog;

public class DismissRunnable implements Runnable {
    public final CFAlertDialog dialog;

    public DismissRunnable(CFAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.dialog.dismiss();
    }
}
