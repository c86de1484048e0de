/*
 * Callback for a native ad delivered to WaitingActivity. It builds a style whose field a is the
 * background passed in, then reveals nativeTemplate, applies the style and attaches the ad, in
 * that order.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.qualelia.worldtalk.WaitingActivity;

// Displays the AdMob native ad in the template view.
public final class NativeAdLoadedCallback implements d.h.b.c.a.t.k.a_2 {
    public final WaitingActivity activity;
    public final ColorDrawable background;

    public NativeAdLoadedCallback(WaitingActivity activity, ColorDrawable background) {
        this.activity = activity;
        this.background = background;
    }

    @Override
    public final void e(d.h.b.c.a.t.k nativeAd) {
        WaitingActivity activity = this.activity;
        ColorDrawable background = this.background;
        d.h.b.a.a.a_2 style = new d.h.b.a.a.a_2();
        style.a = background;
        // The template is made visible only once an ad has been delivered to this callback.
        activity.nativeTemplate.setVisibility(View.VISIBLE);
        activity.nativeTemplate.setStyles(style);
        activity.nativeTemplate.setNativeAd(nativeAd);
    }
}
