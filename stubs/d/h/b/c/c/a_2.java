// Stand-in for Google Play services' shared utility class (renamed d.h.b.c.c.a_2): the static
// checks and log helpers the app calls.
package d.h.b.c.c;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class a_2 {
    private static final String TAG = "Ads";

    /** The exception for a failed Status. */
    public static ApiException G(Status status) {
        return new ApiException(status);
    }

    /** Not-null check: returns the object, or throws NullPointerException with the message. */
    public static <T> T n(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static void D2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void x2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void K2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
