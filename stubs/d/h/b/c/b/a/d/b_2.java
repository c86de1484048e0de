// Stand-in for Google sign-in's GoogleSignInResult (renamed d.h.b.c.b.a.d.b_2): status d, account e.
package d.h.b.c.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    public final Status d;
    public final GoogleSignInAccount e;

    public b_2(GoogleSignInAccount account, Status status) {
        this.e = account;
        this.d = status;
    }
}
