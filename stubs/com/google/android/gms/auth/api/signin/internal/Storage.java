// Stand-in for Google sign-in's account storage: one per process;
// the provider leaves the signed-in account in account, sign-out and revoke clear it.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Storage {
    private static Storage instance;

    /** The signed-in account, or null. Read and written while holding this object's lock. */
    public GoogleSignInAccount account;

    private Storage() {
    }

    public static synchronized Storage getInstance(Context context) {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }
}
