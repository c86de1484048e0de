/*
 * Forwards a click on an action button to action.c, calling its onClick with the owning dialog and
 * 0 as the which argument.
 */
package app.alert;

import android.view.View;

import com.crowdfire.cfalertdialog.CFAlertDialog;

public class ActionButtonClickListener implements View.OnClickListener {
    public final CFAlertDialog.a_2 action;
    public final CFAlertDialog dialog;

    public ActionButtonClickListener(CFAlertDialog dialog, CFAlertDialog.a_2 action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.action.c.onClick(this.dialog, 0);
    }
}
