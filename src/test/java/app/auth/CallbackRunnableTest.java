/*
 * Checks that CallbackRunnable passes its TokenResult to the callback unchanged, and that an
 * exception thrown by the callback does not escape run.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.qualelia.worldtalk.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import com.facebook.AccessToken;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnableTest {
    /**
     * One result is shared by both tests; a token with a null expiry date is enough here.
     */
    private final AccessToken.TokenResult result = new AccessToken.TokenResult(new AccessToken("tok", "user", "app", null));
    private final List<AccessToken.TokenResult> received = new ArrayList<>();

    @Before
    public void setUp() {
        Device.setUp(true);
    }

    @Test
    public void runHandsResultToCallback() {
        new CallbackRunnable(received::add, result).run();
        assertEquals(1, received.size());
        assertSame(result, received.get(0));
    }

    @Test
    public void throwingCallbackIsShieldedAndSkippedAfter() {
        CallbackRunnable runnable = new CallbackRunnable(r -> {
            received.add(r);
            throw new IllegalStateException("callback failed");
        }, result);

        runnable.run(); // does not throw
        // The second run, after the failure, does not call the callback again, so only one result
        // is recorded.
        runnable.run();
        assertEquals(1, received.size());
    }
}
