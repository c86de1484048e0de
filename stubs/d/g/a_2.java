// Stand-in for the Facebook SDK's AccessToken (renamed d.g.a_2): token string, user id, application id and
// expiry, given back as JSON by e().
package d.g;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class a_2 {
    public final String token;
    public final String userId;
    public final String applicationId;
    public final Date expires;

    public a_2(String token, String userId, String applicationId, Date expires) {
        this.token = token;
        this.userId = userId;
        this.applicationId = applicationId;
        this.expires = expires;
    }

    public JSONObject e() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("user_id", userId);
        json.put("application_id", applicationId);
        json.put("expires_at", expires != null ? (Object) expires.getTime() : JSONObject.NULL);
        return json;
    }

    /** What a token callback (d.g.d_2) receives: the token, or null when none was obtained. */
    public static final class b_2 {
        public b_2(a_2 token) {
        }
    }
}
