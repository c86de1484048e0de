// Stand-in for the Facebook SDK's argument/state checks.
package com.facebook.internal;

import com.facebook.FacebookSdk;

public final class Validate {
    /** Throws when arg is null, naming the argument. */
    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    /** Throws when the SDK has not been initialised, i.e. its application context (FacebookSdk.i) is not set. */
    public static void sdkInitialized() {
        if (FacebookSdk.applicationContext == null) {
            throw new IllegalStateException("The Facebook SDK has not been initialized");
        }
    }
}
