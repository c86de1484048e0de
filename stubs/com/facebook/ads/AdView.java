// Stand-in for the Audience Network's banner AdView: an empty view; loading answers onAdLoaded
// (posted to the main thread), no content is fetched.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Ad.LoadConfig<AdListener> buildLoadAdConfig() {
        return new Ad.LoadConfig<>();
    }

    public void loadAd(Ad.LoadConfig<AdListener> config) {
        AdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
