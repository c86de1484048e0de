// Stand-in for the Audience Network's banner AdSize (only the 50 dp banner is used).
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
