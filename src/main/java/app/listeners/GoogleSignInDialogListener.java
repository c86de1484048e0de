package app.listeners;

import android.accounts.Account;
import android.content.DialogInterface;

import com.qualelia.worldtalk.ProfileActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

/**
 * Builds sign-in options from the default GoogleSignInOptions plus the email scope. It then signs
 * out with ProfileSuccessListener attached and dismisses the dialog.
 */
public final class GoogleSignInDialogListener implements DialogInterface.OnClickListener {

    public final ProfileActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Objects.requireNonNull(defaultOptions, "null reference");
        // A new set is used so that adding and removing scopes leaves the shared default instance
        // unchanged.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.scopes);
        boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
        boolean idTokenRequested = defaultOptions.idTokenRequested;
        String serverClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String hostedDomain = defaultOptions.hostedDomain;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionMap(defaultOptions.extensions);
        String logSessionId = defaultOptions.logSessionId;
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // One of these two scopes replaces the other
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
            Scope replacedScope = GoogleSignInOptions.SCOPE_GAMES;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        // The email scope was added above, so the set is never empty here. That means the openid scope is added
        // whenever idTokenRequested is true.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

        (this.activity.signInClient = new GoogleSignInClient(this.activity, options)).signOut()
                .addOnCompleteListener(this.activity, new ProfileSuccessListener(this.activity));

        dialog.dismiss();
    }

    public GoogleSignInDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
