/*
 * Screen where the user gains points either by watching a rewarded video ad or by buying one of
 * three consumable packs through Play billing, with a native ad shown alongside. onCreate runs its
 * setup only when Wi-Fi or mobile data is connected. That setup reads this device's free-reward
 * deadline from Firebase, opens the billing connection, loads the native and rewarded ads and
 * shows the stored point total. A finished video reaches o0, which moves the Firebase deadline 30
 * minutes ahead. addRewardedPoints keeps the running total in Paper under "RewardedPoint", and
 * onPurchasesUpdated consumes each bought pack.
 */
package com.qualelia.worldtalk;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.LoadingDialog;

import com.android.billingclient.api.Purchase;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.TemplateView;

import app.listeners.BuyPointAdListener;
import app.listeners.BuyPointPurchaseListener;
import app.listeners.BuyPointRewardCallback;
import app.listeners.BuyPointRewardClickListener;
import app.listeners.GoldPackPurchaseListener;
import app.listeners.PurchaseUpdateListener;
import app.listeners.SilverPackPurchaseListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.PurchasesUpdatedReceiver;
import com.android.billingclient.api.PurchasesBroadcastManager;
import d.h.b.c.g.a.ah;
import d.h.b.c.g.a.hh;
import d.h.b.c.g.a.jh;
import d.h.b.c.g.a.kh2;
import d.h.b.c.g.a.lh2;
import d.h.b.c.g.a.mh;
import d.h.b.c.g.a.oh;
import d.h.b.c.g.a.rk2;
import d.h.b.c.g.a.uk2;
import d.h.b.c.g.a.yk2;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import maes.tech.intentanim.CustomIntent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingLogger;

/**
 * Implements PurchasesUpdatedListener, so purchase results arrive in onPurchasesUpdated; of the
 * callbacks from the other implemented interface, only d0 and o0 have bodies.
 */
@SuppressWarnings("deprecation")
public class BuyPointActivity extends AppCompatActivity implements d.h.b.c.a.a0.b_2, PurchasesUpdatedListener {

    //facebook native ads
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    /**
     * Created in onCreate only on the online path, which is why onDestroy checks it for null
     * before destroying it.
     */
    public NativeAd nativeAd;
    public TemplateView nativeTemplateView;

    /**
     * The ads-earn layout starts unclickable and is enabled only by the Firebase timer check or by
     * d0; taps go to BuyPointRewardClickListener.
     */
    public RelativeLayout adsEarnLayout, starterPackLayout, silverPackLayout, goldPackLayout;
    public TextView freePriceText;
    /**
     * Starts true; set false while the stored deadline lies in the future and back to true when
     * the countdown finishes.
     */
    public boolean canClaimFreePack = true;
    /**
     * Null until onCreate takes the online path, so each lifecycle method checks it first; its
     * field c is the lock taken around every use of its field a.
     */
    public oh rewardedAdManager;
    /**
     * Milliseconds left on the countdown, refreshed on each tick; stays 0 when no countdown runs.
     */
    public long remainingMillis;
    /**
     * Set only when the stored deadline is ahead of now; onDestroy cancels it.
     */
    public CountDownTimer freeTimer;
    /**
     * The Settings.Secure ANDROID_ID value, used as the child key under "User" for both the
     * Firebase read and the reward write.
     */
    public String deviceId;
    public TextView pointsText;

    // for PURCHASE
    public BillingClient billingClient;
    /**
     * Filled with the three pack ids in onCreate when online; stays empty otherwise.
     */
    public final List<String> skuList = new ArrayList<>();

    public static final int DEFAULT_VALUE = 0;

    /**
     * Always between 10 and 15: nextInt(6) yields 0 to 5, then 10 is added. It is sent as a string
     * extra when returning to MainActivity.
     */
    public final int timeKey = new Random().nextInt(6) + 10;

    public TextView pack1PriceText, pack2PriceText, pack3PriceText;
    public TextView pack1DiscountText, pack2DiscountText, pack3DiscountText;

    /**
     * adsPointProgressBar is hidden once the Firebase check answers; loadingBar is only left
     * visible on the offline path.
     */
    public ProgressBar loadingBar, goldProgressBar, silverProgressBar, starterProgressBar, adsPointProgressBar;
    public LinearLayout contentLayout;
    /**
     * Built in onCreate only when online, so it stays null offline.
     */
    public LoadingDialog loadingDialog;

    /**
     * Saves the leave time in Paper under "CallTime", then restarts MainActivity in a fresh task
     * carrying timeKey.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        long val = System.currentTimeMillis();
        Paper.book().write("CallTime", val);
        Intent intent = new Intent(BuyPointActivity.this, MainActivity.class);
        intent.putExtra("TimeKey", String.valueOf(timeKey));
        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
        // context rather than from an activity; CLEAR_TASK drops the old task's activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        getApplicationContext().startActivity(intent);
        // Plays the left-to-right transition as this screen closes.
        CustomIntent.customType(BuyPointActivity.this, "left-to-right");
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caps the font scale at 0.92. A user setting of 1.3, for example, becomes 0.92, and
        // scaledDensity is recomputed as 0.92 times density so scaled text matches the new scale.
        final Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale > 0.92) {
            configuration.fontScale = (float) 0.92;
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);

        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_buypoint);
        // Paper must be initialised before any book() read or write below.
        Paper.init(getApplicationContext());
        nativeTemplateView = findViewById(R.id.my_template2);
        pointsText = findViewById(R.id.bvghcgfxfdx);
        loadingBar = findViewById(R.id.kjbjhgcfgx);
        adsPointProgressBar = findViewById(R.id.progress_bar_ads_point);
        contentLayout = findViewById(R.id.jvhcgftfdx);
        adsEarnLayout = findViewById(R.id.ads_earn);
        starterPackLayout = findViewById(R.id.starterpack);
        silverPackLayout = findViewById(R.id.silverpack);
        goldPackLayout = findViewById(R.id.goldpack);
        freePriceText = findViewById(R.id.pack_price0);
        starterPackLayout = findViewById(R.id.starterpack);
        silverPackLayout = findViewById(R.id.silverpack);
        goldPackLayout = findViewById(R.id.goldpack);

        goldProgressBar = findViewById(R.id.progress_bar_gold);
        silverProgressBar = findViewById(R.id.progress_bar_silver);
        starterProgressBar = findViewById(R.id.progress_bar_starter);

        pack3PriceText = findViewById(R.id.pack_price3);
        pack2PriceText = findViewById(R.id.pack_price2);
        pack1PriceText = findViewById(R.id.pack_price);

        pack3DiscountText = findViewById(R.id.pack_dis3);
        pack2DiscountText = findViewById(R.id.pack_dis2);
        pack1DiscountText = findViewById(R.id.pack_dis);

        // Disabled until checkFreeTimer's callback or d0 enables it.
        adsEarnLayout.setClickable(false);

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        //setup purchase
        if (isNetworkAvailable()) {
            // Asynchronous; its callback later reveals and enables the ads-earn layout.
            checkFreeTimer();
            final List<String> skuLists = new ArrayList<>();
            skuLists.add("gold_pack");
            skuLists.add("silver_pack");
            skuLists.add("starter_pack");
            skuList.addAll(skuLists);
            // billingClient keeps this instance for the consumeAsync calls in onPurchasesUpdated.
            BillingClientImpl client = new BillingClientImpl(null, this, this);
            billingClient = client;
            // Receives the setup result through onBillingSetupFinished: directly at the end of the
            // block below, or through the service connection after a successful bind.
            PurchaseUpdateListener connectionListener = new PurchaseUpdateListener(this);
            // connect to the Play billing service and report the setup result to the listener
            startConnection:
            {
                // Labelled block. A successful bind breaks out early and skips the
                // onBillingSetupFinished call at its end, so that result comes only from the
                // service connection; every other path sets setupResult and reports it there.
                BillingResult setupResult;
                if (client.isReady()) {
                    BillingLogger.info("BillingClient", "Service connection is valid. No need to re-initialize.");
                    setupResult = BillingResults.OK;
                } else {
                    // As used here, state 1 goes with the already-connecting message, 3 with the
                    // closed message, and 0 is restored after a failed bind; any other value
                    // starts a new connection.
                    int connectionState = client.state;
                    if (connectionState == 1) {
                        BillingLogger.warn("BillingClient",
                                "Client is already in the process of connecting to billing service.");
                        setupResult = BillingResults.ALREADY_CONNECTING;
                    } else if (connectionState == 3) {
                        BillingLogger.warn("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        setupResult = BillingResults.SERVICE_DISCONNECTED;
                    } else {
                        // Marked as connecting before binding, so a second start during this
                        // attempt takes the ALREADY_CONNECTING branch.
                        client.state = 1;
                        PurchasesBroadcastManager broadcastManager = client.broadcastManager;
                        PurchasesUpdatedReceiver receiverHolder = broadcastManager.receiver;
                        Context receiverContext = broadcastManager.context;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // The registered flag keeps the PURCHASES_UPDATED receiver from being
                        // registered twice across repeated attempts.
                        if (!receiverHolder.registered) {
                            receiverContext.registerReceiver(receiverHolder.manager.receiver, filter);
                            receiverHolder.registered = true;
                        }
                        BillingLogger.info("BillingClient", "Starting in-app billing setup.");
                        client.serviceConnection = new BillingServiceConnection(client, connectionListener);
                        // Implicit bind intent restricted to the Play Store package; the query
                        // below resolves it to a concrete service class.
                        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        serviceIntent.setPackage("com.android.vending");
                        List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(serviceIntent, 0);
                        if (services != null && !services.isEmpty()) {
                            // Only the first resolved service is tried, and the bind goes ahead
                            // only if it belongs to the Play Store package and has a class name.
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String className = serviceInfo.name;
                                String warning;
                                if ("com.android.vending".equals(packageName) && className != null) {
                                    ComponentName component = new ComponentName(packageName, className);
                                    Intent explicitIntent = new Intent(serviceIntent);
                                    explicitIntent.setComponent(component);
                                    explicitIntent.putExtra("playBillingLibraryVersion", client.versionName);
                                    // BIND_AUTO_CREATE creates the service if it is not running; a
                                    // true return means the bind was accepted.
                                    if (client.context.bindService(explicitIntent, client.serviceConnection, Context.BIND_AUTO_CREATE)) {
                                        BillingLogger.info("BillingClient", "Service was bonded successfully.");
                                        break startConnection;
                                    }
                                    warning = "Connection to Billing service is blocked.";
                                } else {
                                    warning = "The device doesn't have valid Play Store.";
                                }
                                BillingLogger.warn("BillingClient", warning);
                            }
                        }
                        // Reached when no service resolves, its info is null, the package does not
                        // match, or bindService returns false; the state returns to 0 so a later
                        // start can try again.
                        client.state = 0;
                        BillingLogger.info("BillingClient", "Billing service unavailable on device.");
                        setupResult = BillingResults.BILLING_UNAVAILABLE;
                    }
                }
                connectionListener.onBillingSetupFinished(setupResult);
            }

            //native ads
            nativeAd = new NativeAd(this, getString(R.string.FB_NATIVE_AD2));
            // The ad loads asynchronously, and its events go to BuyPointAdListener, which is given
            // this activity.
            NativeAdListener nativeAdListener = new BuyPointAdListener(this);
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());

           d.h.b.a.a.b_2.a(this, getString(R.string.APP_ID));

            rewardedAdManager = yk2.d().a(this);
            // register this activity as the rewarded video listener
            synchronized (rewardedAdManager.c) {
                // Under lock c, this activity is stored in the wrapper's field d, and the wrapper
                // is passed to field a when that is set; onDestroy clears the same field d. A
                // RemoteException is only logged.
                jh listenerWrapper = rewardedAdManager.d;
                listenerWrapper.d = this;
                ah remoteAd = rewardedAdManager.a;
                if (remoteAd != null) {
                    try {
                        remoteAd.N(listenerWrapper);
                    } catch (RemoteException e) {
                        d.h.b.c.c.a_2.K2("#007 Could not call remote method.", e);
                    }
                }
            }

            // Needs rewardedAdManager assigned just above, since loadRewardedAd uses it without a
            // null check.
            loadRewardedAd();

            LoadingDialog.Builder loadingBuilder = new LoadingDialog.Builder(this);
            loadingBuilder.radius = 100;
            loadingBuilder.backgroundColor = Color.WHITE;
            loadingBuilder.message = "Please wait ad is ready..";
            loadingBuilder.textSize = 19;
            loadingBuilder.textColor = Color.DKGRAY;
            loadingDialog = new LoadingDialog(loadingBuilder, null);

            // Online path: the spinner is hidden and the content shown at once, before Firebase or
            // billing have answered.
            loadingBar.setVisibility(View.INVISIBLE);
            contentLayout.setVisibility(View.VISIBLE);

            // The total is shown only if one was ever stored; otherwise the text keeps its layout
            // value.
            if(Paper.book().exist("RewardedPoint")){
                int point = Paper.book().read("RewardedPoint");
                String pointText = String.valueOf(point);
                pointsText.setText(pointText);
            }

        } else {
            // Offline path: only the spinner is shown, and no billing, ads or Firebase setup runs.
            Toast.makeText(BuyPointActivity.this, "Please check your internet connection!!", Toast.LENGTH_SHORT).show();
            loadingBar.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
        }

        // Set on both paths. Offline the layout stays unclickable from the earlier
        // setClickable(false), because the code that enables it only runs after online setup.
        adsEarnLayout.setOnClickListener(new BuyPointRewardClickListener(this));

    }

    /**
     * Cancels the countdown so onTick stops touching this screen's views and destroys the native
     * ad. Under lock c it then clears the listener stored in onCreate and passes this activity,
     * wrapped, to field a. super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        if (freeTimer != null) {
            freeTimer.cancel();
        }
        if (nativeAd != null){
            nativeAd.destroy();
        }
        oh rewardedAdManager = this.rewardedAdManager;
        if (rewardedAdManager != null) {
            synchronized (rewardedAdManager.c) {
                rewardedAdManager.d.d = null;
                ah remoteAd = rewardedAdManager.a;
                if (remoteAd != null) {
                    try {
                        remoteAd.k6(new d.h.b.c.e.b_2<>(this));
                    } catch (RemoteException e) {
                        d.h.b.c.c.a_2.K2("#007 Could not call remote method.", e);
                    }
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Does nothing beyond super.onPause when online setup never ran; otherwise this activity,
     * wrapped, is passed to field a under lock c.
     */
    @Override
    public void onPause() {
        oh rewardedAdManager = this.rewardedAdManager;
        if (rewardedAdManager != null) {
            synchronized (rewardedAdManager.c) {
                ah remoteAd = rewardedAdManager.a;
                if (remoteAd != null) {
                    try {
                        remoteAd.n3(new d.h.b.c.e.b_2<>(this));
                    } catch (RemoteException e) {
                        d.h.b.c.c.a_2.K2("#007 Could not call remote method.", e);
                    }
                }
            }
        }
        super.onPause();
    }

    /**
     * Same guard and locking as onPause, with the call to field a made before super.onResume.
     */
    @Override
    public void onResume() {
        oh rewardedAdManager = this.rewardedAdManager;
        if (rewardedAdManager != null) {
            synchronized (rewardedAdManager.c) {
                ah remoteAd = rewardedAdManager.a;
                if (remoteAd != null) {
                    try {
                        remoteAd.A1(new d.h.b.c.e.b_2<>(this));
                    } catch (RemoteException e) {
                        d.h.b.c.c.a_2.K2("#007 Could not call remote method.", e);
                    }
                }
            }
        }

        super.onResume();
    }

    /**
     * Builds a request and, under lock c, sends it with the REWARDED_AD unit id to field a; when
     * field a is null the request is dropped without notice. Called from onCreate and again from
     * d0.
     */
    public final void loadRewardedAd() {
        oh rewardedAdManager = this.rewardedAdManager;
        String adUnitId = getString(R.string.REWARDED_AD);
        uk2 requestBuilder = new uk2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rk2 adRequest = new rk2(requestBuilder);
        synchronized (rewardedAdManager.c) {
            ah remoteAd = rewardedAdManager.a;
            if (remoteAd != null) {
                try {
                    kh2 requestParcel = lh2.a(rewardedAdManager.b, adRequest);
                    remoteAd.Z6(new mh(requestParcel, adUnitId));
                } catch (RemoteException e) {
                    // Failures of the remote call are only logged, so the caller gets no signal
                    // that the load was not sent.
                    d.h.b.c.c.a_2.K2("#007 Could not call remote method.", e);
                }
            }
        }
    }

    /**
     * Acts only on response code 0 with a non-null list. Each purchase in state 1 whose sku is one
     * of the three packs is consumed, and the matching pack listener gets the consume result.
     * Other states and skus are ignored.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode == 0 && purchases != null) {
            for (final Purchase purchase : purchases) {

                if (purchase.getSku().equals("starter_pack") && purchase.getPurchaseState() == 1) {
                    String purchaseToken = purchase.getPurchaseToken();
                    // A null token throws out of this callback, so any later purchases in the same
                    // list are not handled.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Consuming, rather than only acknowledging, lets the same pack be bought
                    // again.
                    final ConsumeParams acknowledgePurchaseParams = new ConsumeParams();
                    acknowledgePurchaseParams.purchaseToken = purchaseToken;
                    billingClient.consumeAsync(acknowledgePurchaseParams, new BuyPointPurchaseListener(this));
                }

                // Same flow as the starter pack, with the result going to
                // SilverPackPurchaseListener.
                if (purchase.getSku().equals("silver_pack") && purchase.getPurchaseState() == 1) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final ConsumeParams acknowledgePurchaseParams = new ConsumeParams();
                    acknowledgePurchaseParams.purchaseToken = purchaseToken;
                    billingClient.consumeAsync(acknowledgePurchaseParams, new SilverPackPurchaseListener(this));
                }

                // Same flow again, with the result going to GoldPackPurchaseListener.
                if (purchase.getSku().equals("gold_pack") && purchase.getPurchaseState() == 1) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final ConsumeParams acknowledgePurchaseParams = new ConsumeParams();
                    acknowledgePurchaseParams.purchaseToken = purchaseToken;
                    billingClient.consumeAsync(acknowledgePurchaseParams, new GoldPackPurchaseListener(this));
                }
            }
        }
    }

    @Override
    public void C() {

    }

    @Override
    public void Z(int i2) {
    }

    /**
     * Requests the next rewarded ad and enables the ads-earn layout.
     */
    @Override
    public void d0() {
        loadRewardedAd();
        adsEarnLayout.setClickable(true);
    }

    @Override
    public void e0() {

    }

    @Override
    public void f0() {

    }

    @Override
    public void n0() {

    }

    /**
     * Turns the reward amount into text and sets this device's Firebase Time to 30 minutes from
     * now. BuyPointRewardCallback gets the amount and item when the write completes.
     * checkFreeTimer reads the same field, so the next visit shows a countdown until that time.
     */
    @Override
    public void o0(hh rewardItem) {
        String rewardAmount = String.valueOf(rewardItem.a());
        // 1800000 ms is 30 minutes; with now at 1,000,000 the stored value is 1,801,000.
        long currentTime = System.currentTimeMillis() + 1800000;
        DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child("User").child(deviceId);

        // updateChildren changes only the Time child and leaves other children of the user node as
        // they are.
        HashMap<String, Object> data = new HashMap<>();
        data.put("Time", currentTime);
        dbRef.updateChildren(data, new BuyPointRewardCallback(this,rewardAmount,rewardItem));

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Adds points to the Paper total, which defaults to 0 when nothing is stored; 40 stored plus
     * 10 gives 50. It then updates the on-screen text and shows a toast, so it must run on the
     * main thread.
     */
    public final void addRewardedPoints(int points) {

        int currentPoints = Paper.book().read("RewardedPoint", 0);
        int newRewardPoint = currentPoints + points;
        Paper.book().write("RewardedPoint", newRewardPoint);
        String pointsText = String.valueOf(newRewardPoint);
        this.pointsText.setText(pointsText);
        Toast.makeText(BuyPointActivity.this, "Congratulation " + points + " connecting points is added in you wallet!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the User/deviceId node once and relies on deviceId already being set by onCreate. A
     * future Time starts a countdown to that moment; otherwise the ads-earn layout is revealed and
     * enabled at once.
     */
    public final void checkFreeTimer() {
        DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child("User").child(deviceId);
        dbRef.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.child("Time").exists()) {
                    // Time is parsed from its string form, so a value that is not a whole number
                    // makes parseLong throw.
                    long savedMillis = Long.parseLong(snapshot.child("Time").getValue().toString());
                    long timeNow = System.currentTimeMillis();

                    // Example: with 1,900,000 saved and 1,000,000 now, the countdown runs 900,000
                    // ms and the first tick shows about 15:0.
                    if (savedMillis > timeNow) {
                        canClaimFreePack = false;
                        long diff = savedMillis - timeNow;
                        freeTimer = new CountDownTimer(diff, 1000) {
                            public void onFinish() {
                                freePriceText.setText("Free");
                                freePriceText.setTextColor(Color.parseColor("#00ff00"));
                                canClaimFreePack = true;
                            }

                            public void onTick(long millisUntilFinished) {
                                remainingMillis = millisUntilFinished;
                                long minute = (millisUntilFinished / 1000) / 60;
                                // Seconds are not zero-padded: 65,000 ms left shows as 1:5.
                                int seconds = (int) ((millisUntilFinished / 1000) % 60);
                                String currentSecond = minute + ":" + seconds;
                                freePriceText.setTextColor(Color.parseColor("#ff0000"));
                                freePriceText.setText(currentSecond);
                                // Every tick also reveals and enables the ads-earn layout, so it
                                // becomes usable from the first tick while the timer is still
                                // running.
                                adsPointProgressBar.setVisibility(View.INVISIBLE);
                                adsEarnLayout.setVisibility(View.VISIBLE);
                                adsEarnLayout.setClickable(true);

                    }

                        }.start();
                        // Returning skips the fallback below, leaving the reveal to onTick.
                        return;
                    }
                }
                // Reached when Time is absent or already in the past.
                adsPointProgressBar.setVisibility(View.INVISIBLE);
                adsEarnLayout.setVisibility(View.VISIBLE);
                adsEarnLayout.setClickable(true);
                        }

            @Override
            public void onCancelled(DatabaseError error) {
                // On a read failure only the spinner is removed; the ads-earn layout is neither
                // revealed nor enabled here.
                adsPointProgressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(BuyPointActivity.this, "Please check your internet connection!!", Toast.LENGTH_SHORT).show();
        }
                });
    }

    /**
     * True when any entry from getAllNetworkInfo whose type name is WIFI or MOBILE, compared
     * without case, is connected; entries of any other type do not count.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();

        boolean wifi = false;
        boolean mobile = false;

        for (NetworkInfo netInfo : allNetworkInfo) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    wifi = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    mobile = true;
        }
        return wifi || mobile;
    }

}
