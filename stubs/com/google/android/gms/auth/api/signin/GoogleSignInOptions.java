// Stand-in for Google sign-in's GoogleSignInOptions: what a sign-in asks for (scopes, account,
// id token, server auth code, ...). s is the default set: the "profile" scope only.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d.h.b.c.b.a.d.c.a_2;

public final class GoogleSignInOptions {
    public static final Scope o = new Scope("email");
    public static final Scope p = new Scope("openid");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final GoogleSignInOptions s = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(new Scope("profile"))), null, false, false, false, null, null,
            new HashMap<>(), null);

    public final ArrayList<Scope> e;
    public final Account f;
    public final boolean g;
    public final boolean h;
    public final boolean i;
    public final String j;
    public final String k;
    public final ArrayList<a_2> l;
    public final String m;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, a_2> extensions, String logSessionId) {
        this.e = new ArrayList<>(scopes);
        this.f = account;
        this.g = idTokenRequested;
        this.h = serverAuthCodeRequested;
        this.i = forceCodeForRefreshToken;
        this.j = serverClientId;
        this.k = hostedDomain;
        this.l = new ArrayList<>(extensions.values());
        this.m = logSessionId;
    }

    /** The extensions keyed by their type. */
    public static Map<Integer, a_2> E(List<a_2> extensions) {
        HashMap<Integer, a_2> map = new HashMap<>();
        if (extensions != null) {
            for (a_2 extension : extensions) {
                map.put(extension.a, extension);
            }
        }
        return map;
    }
}
