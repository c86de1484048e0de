/*
 * Holds the dialog that SwipeDismissTouchListener reaches, by casting its callback to this type,
 * when a swipe-out ends.
 */
package app.alert;

import com.crowdfire.cfalertdialog.CFAlertDialog;

import app.alert.swipe.SwipeDismissTouchListener;

public class SwipeDismissCallbackAdapter implements SwipeDismissTouchListener.SwipeDismissCallback {
    public final CFAlertDialog dialog;

    public SwipeDismissCallbackAdapter(CFAlertDialog dialog) {
        this.dialog = dialog;
    }
}
