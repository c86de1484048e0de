// Stand-in for the Audience Network's InterstitialAd: loading answers onAdLoaded; show() runs
// displayed, impression, dismissed. Callbacks are posted to the main thread; one load, one show.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads always succeed, and show() fires displayed, impression and dismissed at once with no ad
 * screen. The real SDK fetches ads over the network and can call onError.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded, destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public Ad.LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new Ad.LoadConfig<>();
    }

    public void loadAd(Ad.LoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
