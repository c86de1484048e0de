/*
 * Exercises BuyPointActivity under Robolectric with stubbed billing, ads and Paper storage. Each
 * test seeds "RewardedPoint" before the activity is created and drives the activity through its
 * public fields and callbacks. It then idles the main looper so that posted work runs before the
 * point total, on-screen text, toasts and started intents are checked. The cases cover the store
 * connection and pack purchases, the rewarded ad and its 30-minute cooldown, native ad binding
 * with its AdMob fallback, and the back key.
 */
package com.qualelia.worldtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.facebook.ads.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.listeners.BuyPointAdListener;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResults;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class BuyPointActivityTest {

    @Before
    public void setUp() {
        Device.setUp(true);
        // The store's SKU list is static, so it is cleared to keep one test's packs from leaking
        // into the next.
        BillingClientImpl.storeSkuDetails.clear();
    }

    private BuyPointActivity open(int points) {
        // Written before the activity is built, so onCreate reads the seeded total.
        Paper.book().write("RewardedPoint", points);
        BuyPointActivity a = Robolectric.buildActivity(BuyPointActivity.class).setup().get();
        idle(0);
        return a;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Purchase purchase(String sku, int state) throws Exception {
        // purchaseState is the value the tests vary; 0 is used for each purchase that should
        // count.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t-" + sku + "\",\"purchaseState\":" + state + "}");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void packsShowOnlyWhenStoreConnectsAndPurchasesAddTheirPoints() throws Exception {
        BuyPointActivity a = open(5);
        assertEquals("5", a.pointsText.getText().toString());
        // The pack layouts stay hidden until the store connects.
        assertEquals(View.INVISIBLE, a.starterPackLayout.getVisibility());
        // Unavailable billing consumes nothing.
        a.onPurchasesUpdated(BillingResults.OK, List.of(purchase("gold_pack", 0)));
        idle(0);
        assertEquals(Integer.valueOf(5), Paper.book().read("RewardedPoint"));

        BillingClientImpl.storeSkuDetails.add(new SkuDetails("{\"productId\":\"starter_pack\",\"price\":\"$1\",\"description\":\"-10%\"}"));
        BillingClientImpl.storeSkuDetails.add(new SkuDetails("{\"productId\":\"silver_pack\",\"price\":\"$4\",\"description\":\"-20%\"}"));
        BillingClientImpl.storeSkuDetails.add(new SkuDetails("{\"productId\":\"gold_pack\",\"price\":\"$7\",\"description\":\"-30%\"}"));
        ((BillingClientImpl) a.billingClient).connectAsStore();
        // Once the store reports it is connected, idling lets the three SKUs fill in the price and
        // description texts checked below.
        idle(0);
        View c = a.contentLayout;
        assertEquals("$1-10%$4-20%$7-30%", text(c, R.id.pack_price) + text(c, R.id.pack_dis) + text(c, R.id.pack_price2)
                + text(c, R.id.pack_dis2) + text(c, R.id.pack_price3) + text(c, R.id.pack_dis3));
        assertEquals(View.VISIBLE, a.goldPackLayout.getVisibility());

        List<String> launched = new ArrayList<>();
        // Each pack click is expected to start a purchase flow, which the stub records as an
        // activity carrying the productId.
        for (View pack : List.of(a.starterPackLayout, a.silverPackLayout, a.goldPackLayout)) {
            pack.performClick();
            launched.add(shadowOf(a).getNextStartedActivity().getStringExtra("productId"));
        }
        assertEquals(List.of("starter_pack", "silver_pack", "gold_pack"), launched);

        // The latest toast names the starter pack, not the silver purchase in state 2.
        a.onPurchasesUpdated(BillingResults.OK, List.of(purchase("starter_pack", 0), purchase("silver_pack", 2)));
        idle(0);
        assertEquals("Purchased is done of Starter Pack", ShadowToast.getTextOfLatestToast());
        a.onPurchasesUpdated(BillingResults.OK, List.of(purchase("silver_pack", 0), purchase("gold_pack", 0)));
        idle(0);
        assertEquals("Purchased is done of Gold Pack", ShadowToast.getTextOfLatestToast());
        // The 5 seeded points plus the starter, silver and gold packs give 325.
        // aFirstPurchaseCountsFromNoPoints shows that the starter pack alone is worth 20.
        assertEquals("325", a.pointsText.getText().toString());
        assertEquals(Integer.valueOf(325), Paper.book().read("RewardedPoint"));
    }

    @Test
    public void aFirstPurchaseCountsFromNoPoints() throws Exception {
        // No points are seeded, so the purchase has to count from an empty total.
        BuyPointActivity a = Robolectric.buildActivity(BuyPointActivity.class).setup().get();
        ((BillingClientImpl) a.billingClient).connectAsStore();
        a.onPurchasesUpdated(BillingResults.OK, List.of(purchase("starter_pack", 0)));
        idle(0);
        assertEquals("20", a.pointsText.getText().toString());
    }

    @Test
    public void watchedAdAddsRewardThenFreeTimeCountsDown() {
        BuyPointActivity a = open(0);
        assertEquals(View.VISIBLE, a.adsEarnLayout.getVisibility());
        long before = System.currentTimeMillis();
        a.adsEarnLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Stops 1 ms short of 3 s; runOneTask then runs the next queued task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        // The ad opens after 3 s; a tap before its callbacks finds no ad loaded.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        a.adsEarnLayout.performClick();
        assertEquals("Please wait, a few second ad is loading!!", ShadowToast.getTextOfLatestToast());
        // Lets the ad callbacks run, which credit the reward and start the cooldown.
        idle(0);
        int reward = d.h.b.c.g.a.ah.REWARD_AMOUNT;
        assertEquals(Integer.valueOf(reward), Paper.book().read("RewardedPoint"));
        assertEquals(String.valueOf(reward), a.pointsText.getText().toString());
        assertEquals("Congratulation you received " + reward + " connecting points!!", ShadowToast.getTextOfLatestToast());
        long time = (Long) MainActivityTest.dbValue("User/" + Device.ANDROID_ID + "/Time");
        // The stored free time must lie 1800000 ms (30 min) after the click, bounded by the clock
        // read before the click and the clock read now.
        assertTrue(time >= before + 1800000 && time <= System.currentTimeMillis() + 1800000);
        // A few seconds of the 30 minutes have passed, so the countdown reads 29:5x.
        assertTrue(a.freePriceText.getText().toString().matches("29:5\\d"));

        a.adsEarnLayout.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Please Wait 29 minutes 5\\d seconds"));
        // After the full 30 minutes the countdown shows Free, but since the reward is already
        // held, the activity refuses another ad.
        idle(60 * 30);
        assertEquals("Free", a.freePriceText.getText().toString());
        a.adsEarnLayout.performClick();
        assertEquals("You have a enough points for a call try again later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdIsBoundAndAdMobTemplateReplacesAFailedOne() {
        BuyPointActivity a = open(0);
        View ad = a.adView;
        // The Facebook native ad view sits in the second container, with each of its text fields
        // bound.
        assertTrue(ad.getParent() == a.findViewById(R.id.native_ad_container2));
        String id = a.getString(R.string.FB_NATIVE_AD2);
        assertEquals("Ad " + id + "Placeholder ad " + id + "OpenSponsored", text(ad, R.id.native_ad_title)
                + text(ad, R.id.native_ad_body) + text(ad, R.id.native_ad_social_context)
                + text(ad, R.id.native_ad_call_to_action) + text(ad, R.id.native_ad_sponsored_label));

        // A load error on the native ad makes the AdMob template visible in its place.
        new BuyPointAdListener(a).onError(a.nativeAd, new AdError());
        idle(0);
        assertEquals(View.VISIBLE, a.nativeTemplateView.getVisibility());
        assertEquals("Ad " + a.getString(R.string.NATIVE_AD2), ((TextView) a.nativeTemplateView.getChildAt(0)).getText().toString());
    }

    @Test
    public void backStampsCallTimeAndOpensMain() {
        BuyPointActivity a = open(0);
        long before = System.currentTimeMillis();
        a.onBackPressed();
        // The back key stamps the current time as "CallTime" and opens MainActivity with this
        // screen's timeKey.
        assertTrue((long) Paper.book().read("CallTime") >= before);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(a.timeKey), next.getStringExtra("TimeKey"));
        assertTrue(a.isFinishing());
    }
}
