// Stand-in for Google sign-in's intent helper (renamed d.h.b.c.b.a.d.c.h_2): builds the Intent
// that opens the provider's sign-in screen; a is its logger.
package d.h.b.c.b.a.d.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class h_2 {
    public static final d.h.b.c.d.m.a_2 a = new d.h.b.c.d.m.a_2("GoogleSignInCommon");

    public static Intent a(Context context, GoogleSignInOptions options) {
        a.a("getSignInIntent()");
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClassName(context, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        return intent;
    }
}
