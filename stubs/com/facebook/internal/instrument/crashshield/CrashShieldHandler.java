// Stand-in for the Facebook SDK's crash shield: an object whose
// code threw is marked (weakly held) and skipped afterwards.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {
    private static final Set<Object> crashing = Collections.newSetFromMap(new WeakHashMap<>());

    /** True when o was marked as crashing. */
    public static synchronized boolean isObjectCrashing(Object o) {
        return o != null && crashing.contains(o);
    }

    /** Marks o as crashing because of t. */
    public static synchronized void handleThrowable(Throwable t, Object o) {
        if (o != null) {
            crashing.add(o);
        }
        Log.w("CrashShield", "marked as crashing: " + o, t);
    }
}
