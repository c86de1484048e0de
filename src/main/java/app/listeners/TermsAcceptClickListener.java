/*
 * Guards MainActivity's terms layout. With the checkbox ticked, it hides the layout, sets
 * genderPending and begins the Google sign-in setup. Otherwise it only shows a short toast asking
 * the user to accept.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.qualelia.worldtalk.MainActivity;

// Accepts terms and starts the Google sign-in setup.
public final class TermsAcceptClickListener implements View.OnClickListener {
    public final MainActivity.DatabaseListener owner;

    public TermsAcceptClickListener(MainActivity.DatabaseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.DatabaseListener listener = this.owner;
        // The checkbox is read at tap time, so the layout stays up until the user ticks it and
        // taps again.
        if (listener.owner.termsCheckBox.isChecked()) {
            listener.owner.termsLayout.setVisibility(View.INVISIBLE);
            MainActivity activity = listener.owner;
            // genderPending is set before setupGoogleSignIn runs.
            activity.genderPending = true;
            activity.setupGoogleSignIn();
        } else {
            Toast.makeText(listener.owner, "Please accept Terms and Conditions !!", Toast.LENGTH_SHORT).show();
        }
    }
}
