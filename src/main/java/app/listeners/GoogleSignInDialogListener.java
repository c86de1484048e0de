package app.listeners;

import android.accounts.Account;
import android.content.DialogInterface;

import com.qualelia.worldtalk.ProfileActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Builds sign-in options from the default GoogleSignInOptions plus scope o. It then starts the
 * client call with ProfileSuccessListener attached and dismisses the dialog.
 */
public final class GoogleSignInDialogListener implements DialogInterface.OnClickListener {

    public final ProfileActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        // A new set is used so that adding and removing scopes leaves the shared default instance
        // unchanged.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.e);
        boolean serverAuthCodeRequested = defaultOptions.h;
        boolean forceCodeForRefreshToken = defaultOptions.i;
        boolean idTokenRequested = defaultOptions.g;
        String serverClientId = defaultOptions.j;
        Account account = defaultOptions.f;
        String hostedDomain = defaultOptions.k;
        Map<Integer, d.h.b.c.b.a.d.c.a_2> extensions = GoogleSignInOptions.E(defaultOptions.l);
        String logSessionId = defaultOptions.m;
        scopes.add(GoogleSignInOptions.o);
        // One of these two scopes replaces the other
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope replacedScope = GoogleSignInOptions.q;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        // Scope o was added above, so the set is never empty here. That means scope p is added
        // whenever idTokenRequested is true.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.p);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

        (this.activity.signInClient = new d.h.b.c.b.a.d.a_2(this.activity, options)).c()
                .addOnCompleteListener(this.activity, new ProfileSuccessListener(this.activity));

        dialog.dismiss();
    }

    public GoogleSignInDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
