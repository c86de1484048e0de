/*
 * Handles native ad events for BuyPointActivity. When the activity's current nativeAd loads, it
 * inflates custom_native_fb into the native_ad_container2 layout, fills the text fields, adds an
 * options view and registers the view for interaction. A load for any other ad hides the layout
 * instead. On error it builds a second request for the NATIVE_AD2 unit, and NativeAdLoadListener
 * shows that result in the activity's nativeTemplateView with a white ColorDrawable in its styles.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelia.worldtalk.BuyPointActivity;
import com.qualelia.worldtalk.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import d.h.b.c.g.a.gi2;
import d.h.b.c.g.a.ki2;
import d.h.b.c.g.a.lh2;
import d.h.b.c.g.a.q5;
import d.h.b.c.g.a.rk2;
import d.h.b.c.g.a.uk2;
import d.h.b.c.g.a.vi2;
import d.h.b.c.g.a.xa;
import d.h.b.c.g.a.xh2;

import java.util.ArrayList;

public class BuyPointAdListener implements NativeAdListener {
    public final BuyPointActivity activity;

    public BuyPointAdListener(BuyPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Called when the ad's media is successfully loaded.
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Called when an impression is recorded for the ad.
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Called when an ad is clicked.
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = activity.nativeAd;
        // The identity check drops callbacks for any ad other than the one the activity holds; in
        // that case, or when none is held, the container is hidden and nothing is inflated.
        if (nativeAd == null || nativeAd != ad) {
            activity.nativeAdLayout.setVisibility(View.GONE);
            return;
        }
        // Inflate Native Ad into Container
        nativeAd.unregisterView();
        // unregisterView() just above clears any earlier view registration of this ad before it is
        // registered again with the newly inflated view.
        activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_container2);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so inflate returns the new LinearLayout without attaching it, and
        // the next line adds it to the container explicitly.
        activity.adView = (LinearLayout) inflater.inflate(R.layout.custom_native_fb, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
        // Clearing the container first means it holds exactly one options view after this call,
        // even if onAdLoaded has run before.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = (MediaView) activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) activity.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
        // to action; its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // This white drawable goes to NativeAdLoadListener, which stores it in the styles applied
        // to nativeTemplateView.
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        d.h.b.a.a.b_2.a(activity, activity.getString(R.string.APP_ID));

        // The fallback request's unit id comes from the NATIVE_AD2 string resource.
        String adUnitId = activity.getString(R.string.NATIVE_AD2);
        d.h.b.c.c.a_2.n(activity, "context cannot be null");
        xh2 clientApi = ki2.j.b;
        xa adapterCreator = new xa();
        vi2 loaderBuilder = (vi2) new gi2(clientApi, activity, adUnitId, adapterCreator).b(activity, false);

        NativeAdLoadListener loadListener = new NativeAdLoadListener(activity, colorDrawable);
        // If attaching the listener fails, the error is only logged; the loader is still built and
        // the request still sent.
        try {
            loaderBuilder.Q6(new q5(loadListener));
        } catch (RemoteException e) {
            d.h.b.c.c.a_2.D2("Failed to add google native ad listener", e);
        }

        d.h.b.c.a.c_2 adLoader;
        // Without a built loader there is nothing to send the request through, so the method
        // returns here.
        try {
            adLoader = new d.h.b.c.a.c_2(activity, loaderBuilder.J1());
        } catch (RemoteException e) {
            d.h.b.c.c.a_2.x2("Failed to build AdLoader.", e);
            return;
        }

        uk2 requestBuilder = new uk2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rk2 adRequest = new rk2(requestBuilder);

        // A failure while sending the request is logged and onError ends with no retry.
        try {
            adLoader.b.y1(lh2.a(adLoader.a, adRequest));
        } catch (RemoteException e) {
            d.h.b.c.c.a_2.x2("Failed to load ad.", e);
        }
    }
}
