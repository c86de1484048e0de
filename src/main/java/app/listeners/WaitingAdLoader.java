/*
 * Subclass of d.h.b.c.a.b_2. When v runs, it shows the native ad container and hides the template
 * view. It then loads a native ad from the Facebook Audience Network library, using the placement
 * id from string resources, with a WaitingNativeAdListener for the outcome.
 */
package app.listeners;

import android.view.View;

import com.qualelia.worldtalk.R;
import com.qualelia.worldtalk.WaitingActivity;
import com.facebook.ads.NativeAd;

public class WaitingAdLoader extends d.h.b.c.a.b_2 {

    public final WaitingActivity activity;

    public WaitingAdLoader(WaitingActivity activity){
        this.activity = activity;
    }

    @Override
    public void v(d.h.b.c.a.k ad) {
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        activity.nativeTemplate.setVisibility(View.GONE);
        // Each call to v replaces the activity's nativeAd field with a new instance.
        activity.nativeAd = new NativeAd(activity, activity.getString(R.string.FB_NATIVE_AD1));
        WaitingNativeAdListener nativeAdListener = new WaitingNativeAdListener(activity);
        activity.nativeAd.loadAd(activity.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }
}
