package app.auth;

import com.facebook.AccessToken;
import com.facebook.TokenCallback;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public class CallbackRunnable implements Runnable {
    public final AccessToken.TokenResult result;
    public final TokenCallback target;

    public CallbackRunnable(TokenCallback target, AccessToken.TokenResult result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public void run() {
        // When isObjectCrashing(this) returns true the callback is skipped. Any Throwable from
        // target.onResult goes to handleThrowable instead of propagating to the running thread.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            this.target.onResult(this.result);
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }
}
