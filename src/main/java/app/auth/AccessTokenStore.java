package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.internal.u;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenStore {
    public final TokenHolder tokenHolder;
    public final SharedPreferences prefs;

    public void saveAccessToken(d.g.a_2 accessToken) {
        u.c(accessToken, "accessToken");
        try {
            JSONObject jsonObject = accessToken.e();
            // The token is stored as the JSON string from e(). A JSONException skips the write, so
            // any earlier cached token stays in place. apply() writes asynchronously.
            this.prefs.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", jsonObject.toString()).apply();
        } catch (JSONException ignored) {
        }
    }

    /**
     * u.e() runs before d.g.e_2.i is used to open the MODE_PRIVATE preferences file that
     * saveAccessToken writes to.
     */
    public AccessTokenStore() {
        TokenHolder tokenHolder = new TokenHolder();
        u.e();
        // noinspection ConstantConditions
        SharedPreferences prefs = d.g.e_2.i.getSharedPreferences(
                "com.facebook.AccessTokenManager.SharedPreferences",
                Context.MODE_PRIVATE);
        this.tokenHolder = tokenHolder;
        this.prefs = prefs;
    }

    public static class TokenHolder {
    }
}
