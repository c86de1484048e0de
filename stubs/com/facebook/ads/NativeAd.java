// Stand-in for the Audience Network's NativeAd: loading answers onAdLoaded with itself (posted to
// the main thread); its texts are fixed labels made from the placement id, nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private final List<View> clickableViews = new ArrayList<>();
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public Ad.LoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new Ad.LoadConfig<>();
    }

    public void loadAd(Ad.LoadConfig<NativeAdListener> config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only onAdLoaded is ever sent here; the real ad reports onError when loading fails.
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public String getAdvertiserName() {
        return "Ad " + placementId;
    }

    public String getAdBodyText() {
        return "Placeholder ad " + placementId;
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    // Taps on the given views report onAdClicked.
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickable) {
        // mediaView and iconView are ignored here, while the real SDK fills them with the ad's
        // media and icon.
        unregisterView();
        for (View v : clickable) {
            v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked(this);
            });
            clickableViews.add(v);
        }
    }

    public void unregisterView() {
        for (View v : clickableViews) v.setOnClickListener(null);
        clickableViews.clear();
    }

    public void destroy() {
        unregisterView();
        listener = null;
    }
}
