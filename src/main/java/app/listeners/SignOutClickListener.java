/*
 * Builds and shows a bottom-sheet sign-out confirmation. The fields of a CFAlertDialog.b_2 are
 * filled with the activity, style, title, message and gravity, two action buttons are added to its
 * p list, and it is assigned to the new dialog's f before show is called. Yes goes to
 * GoogleSignInDialogListener, and No goes to DismissClickListener.INSTANCE.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.qualelia.worldtalk.ProfileActivity;

import java.util.Objects;

public final class SignOutClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(View v) {
        ProfileActivity activity = this.activity;
        Objects.requireNonNull(activity);
        {
            CFAlertDialog.b_2 df = new CFAlertDialog.b_2(null);
            df.a = activity;
            df.m = CFAlertDialog.CFAlertStyle.BOTTOM_SHEET;
            df.g = "WORLDTALK";
            df.f = "Are you sure that you want to sign out?";
            df.j = Gravity.CENTER;


            {
                // Yes is given the NEGATIVE style and No the POSITIVE style, both JUSTIFIED, and
                // they are added to p as Yes then No.
                CFAlertDialog.a_2 yesAction = new CFAlertDialog.a_2(activity, "Yes", -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new GoogleSignInDialogListener(activity));
                df.p.add(yesAction);
            }

            {
                CFAlertDialog.a_2 noAction = new CFAlertDialog.a_2(df.a, "No", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, DismissClickListener.INSTANCE);
                df.p.add(noAction);
            }

            CFAlertDialog df2;

            if (df.i == 0) {
                df2 = new CFAlertDialog(df.a, null);
            } else {
                df2 = new CFAlertDialog(df.a, df.i, null);
            }

            // No dismiss listener is set, so closing the dialog triggers nothing more from this
            // class.
            df2.setOnDismissListener(null);
            df2.f = df;
            df2.show();
        }
    }

    public SignOutClickListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
