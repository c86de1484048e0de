// Stand-in for the Facebook SDK's settings class: applicationContext is the application context, set by
// whoever initialises the SDK (a test may set it).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static volatile Context applicationContext;
}
