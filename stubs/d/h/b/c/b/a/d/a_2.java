// Stand-in for Google sign-in's GoogleSignInClient (renamed d.h.b.c.b.a.d.a_2): holds the context
// (a) and options (c); sign-out (c()) and revoke (b()) clear the stored account and complete.
package d.h.b.c.b.a.d;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import d.h.b.c.b.a.d.c.n;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.CompletableTask;

public class a_2 {
    public final Context a;
    public final GoogleSignInOptions c;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.c = options;
    }

    /** The implementation mode, 1-based (see h_2.a): 2, the provider's sign-in screen. */
    public int d() {
        return 2;
    }

    /** Sign-out. */
    public Task<Void> c() {
        return clearAccount();
    }

    /** Revoke access. */
    public Task<Void> b() {
        return clearAccount();
    }

    private Task<Void> clearAccount() {
        n storage = n.b(a);
        synchronized (storage) {
            storage.b = null;
        }
        CompletableTask<Void> task = new CompletableTask<>();
        task.setResult(null);
        return task;
    }
}
