// Stand-in for Google sign-in's options extension: an extra
// sign-in requirement, identified by its type.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
    public int type;
}
