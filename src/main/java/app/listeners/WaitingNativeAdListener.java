/*
 * Draws a loaded native ad into WaitingActivity's container. It inflates the custom_native_fb
 * layout, adds an AdOptionsView, copies the ad's text into the layout, and registers the media,
 * icon and clickable views with the ad. The ad is drawn only when the loaded ad is the same object
 * as the activity's nativeAd; otherwise the container is hidden. The click, error, impression and
 * media callbacks do nothing.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelia.worldtalk.R;
import com.qualelia.worldtalk.WaitingActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class WaitingNativeAdListener implements NativeAdListener {
    public final WaitingActivity activity;

    public WaitingNativeAdListener(WaitingActivity waitingActivity) {
        this.activity = waitingActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * Errors are ignored, so after a failed load the container keeps whatever visibility it
     * already had.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = this.activity.nativeAd;
        // This is an identity check: a callback for any other NativeAd object hides the container
        // instead of drawing into it.
        if (nativeAd == null || nativeAd != ad) {
            this.activity.nativeAdContainer.setVisibility(View.GONE);
            return;
        }
        // Detaches any views registered earlier for this ad before the new ones are registered at
        // the end.
        nativeAd.unregisterView();
        LayoutInflater from = LayoutInflater.from(this.activity);
        WaitingActivity waitingActivity = this.activity;
        // With attachToRoot false, the inflated view gets the container's layout params but is
        // added only on the next line.
        waitingActivity.nativeAdView = (LinearLayout) from.inflate(R.layout.custom_native_fb, waitingActivity.nativeAdContainer, false);
        this.activity.nativeAdContainer.addView(this.activity.nativeAdView);
        // Found through the activity rather than the inflated view, so this id must exist
        // somewhere in the activity's view hierarchy.
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.activity, nativeAd, this.activity.nativeAdContainer);
        linearLayout.removeAllViews();
        // Clearing first leaves exactly one AdOptionsView, at index 0, after each load.
        linearLayout.addView(adOptionsView, 0);
        MediaView mediaView = (MediaView) this.activity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) this.activity.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView mediaView2 = (MediaView) this.activity.nativeAdView.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) this.activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) this.activity.nativeAdView.findViewById(R.id.native_ad_body);
        TextView textView4 = (TextView) this.activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button button = (Button) this.activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        textView.setText(nativeAd.getAdvertiserName());
        textView3.setText(nativeAd.getAdBodyText());
        textView2.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button becomes INVISIBLE and keeps its space, and its text
        // is still set.
        button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd.getAdCallToAction());
        textView4.setText(nativeAd.getSponsoredTranslation());
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        // Only the title and the call-to-action button are passed as clickable views;
        // native_ad_media goes in as the main media view and native_ad_icon as the icon view.
        nativeAd.registerViewForInteraction(this.activity.nativeAdView, mediaView2, mediaView, arrayList);
    }
}
