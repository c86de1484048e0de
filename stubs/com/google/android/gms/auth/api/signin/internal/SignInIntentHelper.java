// Stand-in for Google sign-in's intent helper: builds the Intent
// that opens the provider's sign-in screen; logger is its logger.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

public final class SignInIntentHelper {
    public static final Logger logger = new Logger("GoogleSignInCommon");

    public static Intent signInIntent(Context context, GoogleSignInOptions options) {
        logger.debug("getSignInIntent()");
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClassName(context, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        return intent;
    }
}
