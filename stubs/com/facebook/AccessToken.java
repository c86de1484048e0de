// Stand-in for the Facebook SDK's AccessToken: token string, user id, application id and
// expiry, given back as JSON by toJSONObject().
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class AccessToken {
    public final String token;
    public final String userId;
    public final String applicationId;
    public final Date expires;

    public AccessToken(String token, String userId, String applicationId, Date expires) {
        this.token = token;
        this.userId = userId;
        this.applicationId = applicationId;
        this.expires = expires;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("user_id", userId);
        json.put("application_id", applicationId);
        json.put("expires_at", expires != null ? (Object) expires.getTime() : JSONObject.NULL);
        return json;
    }

    /** What a TokenCallback receives: the token, or null when none was obtained. */
    public static final class TokenResult {
        public TokenResult(AccessToken token) {
        }
    }
}
