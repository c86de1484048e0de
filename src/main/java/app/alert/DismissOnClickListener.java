/*
 * Dismisses the dialog on any click, but only while the dialog's f.q flag is true; otherwise the
 * click does nothing and the dialog stays open.
 */
package app.alert;

import android.view.View;

import com.crowdfire.cfalertdialog.CFAlertDialog;

public class DismissOnClickListener implements View.OnClickListener {
    public final CFAlertDialog dialog;

    public DismissOnClickListener(CFAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.dialog.f.q) {
            this.dialog.dismiss();
        }
    }
}
