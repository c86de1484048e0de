// Stand-in for Play Core's component holder: the cached update component
// and a not-null check.
package com.google.android.play.core.appupdate;

public final class ComponentHolder {
    public static AppUpdateComponent component;

    /** Not-null check for a component's module. */
    public static <T> T checkNotNull(T object, Class<T> type) {
        if (object == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return object;
    }
}
