// Stand-in for Google sign-in's GoogleSignInClient: holds the context
// and options; sign-out and revoke clear the stored account and complete.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;


import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.CompletableTask;

public class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity;
        this.options = options;
    }

    /** The implementation mode, 1-based (see SignInModeSwitch.cases): 2, the provider's sign-in screen. */
    public int implementationMode() {
        return 2;
    }

    public Task<Void> signOut() {
        return clearAccount();
    }

    public Task<Void> revokeAccess() {
        return clearAccount();
    }

    private Task<Void> clearAccount() {
        Storage storage = Storage.getInstance(context);
        synchronized (storage) {
            storage.account = null;
        }
        CompletableTask<Void> task = new CompletableTask<>();
        task.setResult(null);
        return task;
    }
}
