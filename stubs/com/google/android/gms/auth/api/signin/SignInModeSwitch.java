// Stand-in for Google sign-in's implementation-mode table: cases[mode - 1]
// is the case GoogleSignInClickListener takes (1 fallback, 2 the provider's screen, 3 none).
package com.google.android.gms.auth.api.signin;

public final class SignInModeSwitch {
    public static final int[] cases = {1, 2, 3};
}
