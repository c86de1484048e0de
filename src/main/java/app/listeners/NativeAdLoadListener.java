/*
 * Takes the object passed to e(), applies a styles object holding the given ColorDrawable to
 * BuyPointActivity's nativeTemplateView, hands that view the object and then makes it visible.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.qualelia.worldtalk.BuyPointActivity;

public class NativeAdLoadListener implements d.h.b.c.a.t.k.a_2 {

    public final BuyPointActivity activity;

    public final ColorDrawable colorDrawable;

    @Override
    public void e(d.h.b.c.a.t.k ad) {
        d.h.b.a.a.a_2 styles = new d.h.b.a.a.a_2();
        styles.a = this.colorDrawable;
        this.activity.nativeTemplateView.setStyles(styles);
        this.activity.nativeTemplateView.setNativeAd(ad);
        // Visibility is switched on only after both styles and ad have been set.
        this.activity.nativeTemplateView.setVisibility(View.VISIBLE);
    }

    public NativeAdLoadListener(BuyPointActivity activity, ColorDrawable colorDrawable) {
        this.activity = activity;
        this.colorDrawable = colorDrawable;
    }
}
