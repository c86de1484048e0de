package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.internal.Validate;

import org.json.JSONException;
import org.json.JSONObject;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

public class AccessTokenStore {
    public final TokenHolder tokenHolder;
    public final SharedPreferences prefs;

    public void saveAccessToken(AccessToken accessToken) {
        Validate.notNull(accessToken, "accessToken");
        try {
            JSONObject jsonObject = accessToken.toJSONObject();
            // The token is stored as the JSON string from toJSONObject(). A JSONException skips the write, so
            // any earlier cached token stays in place. apply() writes asynchronously.
            this.prefs.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", jsonObject.toString()).apply();
        } catch (JSONException ignored) {
        }
    }

    /**
     * Validate.sdkInitialized() runs before FacebookSdk.applicationContext is used to open the MODE_PRIVATE preferences file that
     * saveAccessToken writes to.
     */
    public AccessTokenStore() {
        TokenHolder tokenHolder = new TokenHolder();
        Validate.sdkInitialized();
        // noinspection ConstantConditions
        SharedPreferences prefs = FacebookSdk.applicationContext.getSharedPreferences(
                "com.facebook.AccessTokenManager.SharedPreferences",
                Context.MODE_PRIVATE);
        this.tokenHolder = tokenHolder;
        this.prefs = prefs;
    }

    public static class TokenHolder {
    }
}
