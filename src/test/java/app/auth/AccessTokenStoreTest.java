/*
 * Checks that AccessTokenStore writes an AccessToken as JSON into the Facebook SDK's access-token
 * preferences file, and that constructing it fails while the SDK has no application context.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualelia.worldtalk.Device;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

@RunWith(RobolectricTestRunner.class)
public class AccessTokenStoreTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Device.setUp(true);
        // Cleared before each test, so refusesWithoutSdkContext sees no context; the saving test
        // sets the context itself.
        FacebookSdk.applicationContext = null;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
    }

    @Test
    public void savedTokenIsCachedAsJson() throws Exception {
        FacebookSdk.applicationContext = RuntimeEnvironment.getApplication();
        new AccessTokenStore().saveAccessToken(new AccessToken("tok1", "user7", "app3", new Date(5000L)));

        JSONObject json = new JSONObject(prefs.getString("com.facebook.AccessTokenManager.CachedAccessToken", "{}"));
        assertEquals("tok1", json.getString("token"));
        assertEquals("user7", json.getString("user_id"));
        assertEquals("app3", json.getString("application_id"));
        // The Date of 5000 ms is stored as its epoch milliseconds.
        assertEquals(5000L, json.getLong("expires_at"));
    }

    @Test
    public void refusesWithoutSdkContext() {
        assertThrows(IllegalStateException.class, AccessTokenStore::new);
    }
}
