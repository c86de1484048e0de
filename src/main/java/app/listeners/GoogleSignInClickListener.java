/*
 * Builds the Google sign-in intent from MainActivity's mGoogleSignInClient, choosing its action by
 * the client's implementation mode. It then starts the intent for a result and shows the sign-in
 * progress bar.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qualelia.worldtalk.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.SignInModeSwitch;
import com.google.android.gms.auth.api.signin.internal.SignInIntentHelper;

// Starts the Google sign-in flow.
public final class GoogleSignInClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GoogleSignInClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        GoogleSignInClient client = activity.mGoogleSignInClient;
        Context context = client.context;
        Intent signInIntent;
        // implementationMode() is used one-based here; a value below 1 throws ArrayIndexOutOfBoundsException.
        switch (SignInModeSwitch.cases[client.implementationMode() - 1]) {
            // Branch 1 uses the helper's intent but marks it with the APPAUTH sign-in action.
            case 1: {
                GoogleSignInOptions options = client.options;
                SignInIntentHelper.logger.debug("getFallbackSignInIntent()");
                signInIntent = SignInIntentHelper.signInIntent(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            // Branch 2 uses the helper's intent exactly as built.
            case 2:
                signInIntent = SignInIntentHelper.signInIntent(context, client.options);
                break;
            // Any other branch number ends here, and the intent gets the NO_IMPL action.
            default: {
                GoogleSignInOptions options = client.options;
                SignInIntentHelper.logger.debug("getNoImplementationSignInIntent()");
                signInIntent = SignInIntentHelper.signInIntent(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        // The result comes back to the activity with request code 100, so the code that handles
        // the result has to match that number.
        activity.startActivityForResult(signInIntent, 100);
        activity.signInProgressBar.setVisibility(View.VISIBLE);
    }
}
