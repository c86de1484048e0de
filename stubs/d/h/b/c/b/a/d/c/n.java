// Stand-in for Google sign-in's account storage (renamed d.h.b.c.b.a.d.c.n): one per process;
// the provider leaves the signed-in account in b, sign-out and revoke clear it.
package d.h.b.c.b.a.d.c;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class n {
    private static n instance;

    /** The signed-in account, or null. Read and written while holding this object's lock. */
    public GoogleSignInAccount b;

    private n() {
    }

    public static synchronized n b(Context context) {
        if (instance == null) {
            instance = new n();
        }
        return instance;
    }
}
