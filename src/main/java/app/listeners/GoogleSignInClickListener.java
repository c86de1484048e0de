package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qualelia.worldtalk.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

// Starts the Google sign-in flow.
public final class GoogleSignInClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GoogleSignInClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        d.h.b.c.b.a.d.a_2 client = activity.mGoogleSignInClient;
        Context context = client.a;
        Intent signInIntent;
        // d() is used one-based here; a value below 1 throws ArrayIndexOutOfBoundsException.
        switch (d.h.b.c.b.a.d.h_2.a[client.d() - 1]) {
            case 1: {
                GoogleSignInOptions options = client.c;
                // Case 1 and the default branch build the same intent and differ only in the
                // action set on it.
                d.h.b.c.b.a.d.c.h_2.a.a("getFallbackSignInIntent()");
                signInIntent = d.h.b.c.b.a.d.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                signInIntent = d.h.b.c.b.a.d.c.h_2.a(context, client.c);
                break;
            default: {
                GoogleSignInOptions options = client.c;
                d.h.b.c.b.a.d.c.h_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = d.h.b.c.b.a.d.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        // The result comes back to the activity with request code 100.
        activity.startActivityForResult(signInIntent, 100);
        // The progress bar is shown after launching and is not hidden here.
        activity.signInProgressBar.setVisibility(View.VISIBLE);
    }
}
