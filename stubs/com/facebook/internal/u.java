// Stand-in for the Facebook SDK's argument/state checks (renamed com.facebook.internal.u).
package com.facebook.internal;

public final class u {
    /** Throws when arg is null, naming the argument. */
    public static void c(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    /** Throws when the SDK has not been initialised, i.e. its application context (d.g.e_2.i) is not set. */
    public static void e() {
        if (d.g.e_2.i == null) {
            throw new IllegalStateException("The Facebook SDK has not been initialized");
        }
    }
}
