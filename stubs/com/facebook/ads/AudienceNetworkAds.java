// Stand-in for the Audience Network's SDK start-up: nothing to start without a network.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
