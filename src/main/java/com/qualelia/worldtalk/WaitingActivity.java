/*
 * Shows the after-call screen with the call length and reason from VideoPlayActivity, a countdown
 * toward the deadline it stored under "Timer", and several ads. onCreate seeds the ad counters,
 * fills the texts and starts WaitingCountdownTimer only when all three extras are present and a
 * network is up. Online, it also loads a Facebook banner with an AdMob fallback, an AdMob
 * interstitial, a native ad request and a Facebook interstitial. onBackPressed is the way out:
 * counted presses raise the AdsCountFb and AdsCountAdmob counters, show an interstitial once one
 * reaches its threshold, and otherwise start MainActivity with countdownSeconds as TimeKey.
 */
package com.qualelia.worldtalk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import app.listeners.WaitingAdLoader;
import app.listeners.WaitingCountdownTimer;
import app.listeners.AdClosedRunnable;
import app.listeners.NativeAdLoadedCallback;
import app.listeners.AdCounterClickListener;
import d.h.b.c.a.c_2;
import d.h.b.c.a.d_2;
import d.h.b.c.a.j_2;
import d.h.b.c.g.a.fh2;
import d.h.b.c.g.a.gi2;
import d.h.b.c.g.a.ki2;
import d.h.b.c.g.a.lh2;
import d.h.b.c.g.a.q5;
import d.h.b.c.g.a.rk2;
import d.h.b.c.g.a.uk2;
import d.h.b.c.g.a.vi2;
import d.h.b.c.g.a.xa;
import d.h.b.c.g.a.xh2;

import io.paperdb.Paper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import maes.tech.intentanim.CustomIntent;

public class WaitingActivity extends AppCompatActivity {

    public TextView countdownText, continueText, callDurationText, reasonText;
    public String totalTime = "";
    public String reason = "";
    /**
     * Sent to MainActivity as TimeKey: nextInt(6) gives 0 to 5, so a callId of "1" yields 10 to 15
     * and any other id yields 1; it stays 0 when onCreate's extras check fails.
     */
    public int countdownSeconds;
    public long waitSeconds;
    /**
     * isWaitActive and waitSeconds are only read in this class, by onBackPressed, which shows
     * "Please Wait" with waitSeconds instead of leaving while isWaitActive is true.
     */
    public boolean isWaitActive;
    /**
     * Set by the first back press and cleared 2 s later; a press while it is set takes the
     * repeat-press branch.
     */
    public boolean backPressedRecently = false;
    public LinearLayout nativeAdView;
    public j_2 admobInterstitial;
    public RelativeLayout contentLayout;
    public ProgressBar progressBar;
    public InterstitialAd fbInterstitial;
    public String callId = "";
    public TemplateView nativeTemplate;
    public com.facebook.ads.AdView fbBanner;
    public AdView admobBanner;
    public NativeAdLayout nativeAdContainer;
    public NativeAd nativeAd;
    /**
     * Created only when the stored deadline is still ahead; onDestroy cancels it so no tick
     * reaches a destroyed activity.
     */
    public CountDownTimer countDownTimer;

    /** The interstitial listener of onCreate; AdClosedRunnable reaches the activity through it. */
    public abstract class FbInterstitialListener implements InterstitialAdListener {
        /**
         * Inside the anonymous subclass, this names the listener, so the outer activity is
         * captured here for code handed only the listener.
         */
        public final WaitingActivity owner = WaitingActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration configuration = getResources().getConfiguration();
        // Caps the font scale at 0.92 before inflation, as VideoPlayActivity does: a scale of 1.15
        // becomes 0.92 and scaledDensity is rebuilt from it.
        if (configuration.fontScale > 0.92) {
            configuration.fontScale = (float) 0.92;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_SECURE keeps this screen out of screenshots and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_waiting);
        Paper.init(getApplicationContext());

        // The Audience Network SDK is initialised before any Facebook ad object below is built.
        AudienceNetworkAds.initialize(this);

        countdownText = findViewById(R.id.text_view_countdown);
        continueText = findViewById(R.id.text_view_countdown2);
        callDurationText = findViewById(R.id.callduration);
        reasonText = findViewById(R.id.reasionTv);
        contentLayout = findViewById(R.id.jhgfxfdx);
        progressBar = findViewById(R.id.jvhbgccgfx);
        nativeTemplate = findViewById(R.id.my_template);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // Seeding both counters with 0 means the (int) unboxing in onBackPressed never meets a
        // missing key.
        if (!Paper.book().exist("AdsCountFb")) {
            Paper.book().write("AdsCountFb", 0);
        }

        if (!Paper.book().exist("AdsCountAdmob")) {
            Paper.book().write("AdsCountAdmob", 0);
        }


        if (getIntent() != null) {
            totalTime = getIntent().getStringExtra("TotalTime");
            reason = getIntent().getStringExtra("Reason");
            callId = getIntent().getStringExtra("IIDD");
        }

        // All three extras must be non-empty and a network up; otherwise the texts keep their
        // layout values, no countdown starts and countdownSeconds stays 0.
        if (totalTime != null && !totalTime.isEmpty() && reason != null && !reason.isEmpty() && callId != null && !callId.isEmpty() && isNetworkAvailable()) {

            callDurationText.setText(totalTime);
            reasonText.setText(reason);
            if (isNetworkAvailable()) {
                progressBar.setVisibility(View.INVISIBLE);
                contentLayout.setVisibility(View.VISIBLE);

                // Written by VideoPlayActivity.goToWaiting just before it starts this screen.
                long historyTime = (long) Paper.book().read("Timer");
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH);
                String formattedDate = sdf.format(date);
                long currentDate = Long.parseLong(formattedDate);
                // A deadline at or before now starts no countdown.
                if (currentDate < historyTime) {
                    // Both values are yyMMddHHmmss numbers, read back as times, so ...1305 after
                    // ...1255 gives a 10000 ms countdown ticking every 1000 ms.
                    long millis = sdf.parse(String.valueOf(historyTime), new ParsePosition(0)).getTime()
                            - sdf.parse(formattedDate, new ParsePosition(0)).getTime();
                    countDownTimer = new WaitingCountdownTimer(this, millis, 1000);
                    countDownTimer.start();
                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.INVISIBLE);
                Toast.makeText(this, "Please Check your Internet Connection !!", Toast.LENGTH_SHORT).show();
            }

            countdownSeconds = callId.equals("1") ? new Random().nextInt(6) + 10 : 1;
        }

        // Ads are built only online; offline the spinner stays up and every ad field stays null.
        if (isNetworkAvailable()) {
            progressBar.setVisibility(View.INVISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            admobBanner = findViewById(R.id.adView2);
            // The banner is made in code and added to banner_container2; onDestroy destroys it.
            fbBanner = new com.facebook.ads.AdView(this, getString(R.string.FB_BANNER_AD2), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container2);
            bannerContainer.addView(fbBanner);
            com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Fall back to the AdMob banner
                    d_2 adRequest = new d_2(new d_2.a_2());
                    admobBanner.a(adRequest);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener only acts in onError; the other callbacks are empty.
            fbBanner.loadAd(fbBanner.buildLoadAdConfig().withAdListener(listener).build());

            d.h.b.a.a.b_2.a(this, getString(R.string.APP_ID));
            admobInterstitial = new j_2(this);
            admobInterstitial.d(getString(R.string.INTERSTITIAL_AD));
            admobInterstitial.b(new d_2(new d_2.a_2()));

            d.h.b.a.a.b_2.a(this, getString(R.string.APP_ID));
            ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
            String adUnitId = getString(R.string.NATIVE_AD);
            d.h.b.c.c.a_2.n(this,
                    "context cannot be null");
            xh2 adClient = ki2.j.b;
            xa nativeAdOptions = new xa();
            Objects.requireNonNull(adClient);
            vi2 adLoader = (vi2) new gi2(adClient,
                    this, adUnitId, nativeAdOptions).b(this, false);

            NativeAdLoadedCallback callback = new NativeAdLoadedCallback(this, colorDrawable);
            // Each remote step has its own try, so a failure attaching one listener still lets the
            // later steps run.
            try {
                adLoader.Q6(new q5(callback));
            } catch (RemoteException e) {
                d.h.b.c.c.a_2.D2("Failed to add google native ad listener", e);
            }

            WaitingAdLoader loader = new WaitingAdLoader(this);

            try {
                adLoader.v6(new fh2(loader));
            } catch (RemoteException e) {
                d.h.b.c.c.a_2.D2("Failed to set AdListener.", e);
            }

            // adLoader1 stays null if building fails, and the null check below then skips the
            // load.
            c_2 adLoader1 = null;
            try {
                adLoader1 = new c_2(this, adLoader.J1());
            } catch (RemoteException e) {
                d.h.b.c.c.a_2.x2("Failed to build AdLoader.", e);
            }
            uk2 requestBuilder = new uk2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            rk2 build = new rk2(requestBuilder);
            try {
                if (adLoader1 != null) {
                    adLoader1.b.y1(lh2.a(adLoader1.a, build));
                }
            } catch (RemoteException e) {
                d.h.b.c.c.a_2.x2("Failed to load ad.", e);
            }


            fbInterstitial = new InterstitialAd(this, getString(R.string.FB_INTERSTITIAL_AD2));
            InterstitialAdListener adListener = new FbInterstitialListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Paper.book().write("AdsCountFb", 0);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // this here is the listener, not the activity; the runnable runs 250 ms after
                    // the ad is dismissed.
                    new Handler().postDelayed(new AdClosedRunnable(this), 250);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(adListener).build());
            // continueText presses are handled by AdCounterClickListener, which is given the
            // activity.
            continueText.setOnClickListener(new AdCounterClickListener(this));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Please Check your Internet Connection !!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offline, a press neither counts nor leaves. Online, the counters kept in Paper grow by one
     * per counted press and so carry over between calls: counts of 3 and 2 become 4 and 3 on a
     * single press, meeting no threshold, so MainActivity opens at once. A repeat press, which can
     * come while isWaitActive holds, turns 4 and 2 into 5 and 3, meeting both thresholds, and the
     * Facebook ad goes first if it is loaded.
     */
    @Override
    public void onBackPressed() {
        if (isNetworkAvailable()) {
            progressBar.setVisibility(View.INVISIBLE);
            contentLayout.setVisibility(View.VISIBLE);

            // Second press within two seconds
            if (backPressedRecently) {
                int countFb = (int) Paper.book().read("AdsCountFb");
                countFb += 1;
                int countAdmob = (int) Paper.book().read("AdsCountAdmob");
                countAdmob += 1;
                Paper.book().write("AdsCountFb", countFb);
                Paper.book().write("AdsCountAdmob", countAdmob);

                // On a repeat press, the Facebook ad needs a count of 5 and AdMob needs 3. On a
                // single press, both need 5. Here AdsCountFb is zeroed before showing as well as
                // in the display callback.
                // Opened offline, the screen has made no ads.
                if (fbInterstitial != null && fbInterstitial.isAdLoaded() && countFb >= 5) {
                    Paper.book().write("AdsCountFb", 0);
                    fbInterstitial.show();

                } else if (admobInterstitial != null && admobInterstitial.a() && countAdmob >= 3) {
                    admobInterstitial.f();
                    // The callback's B() zeroes AdsCountAdmob and its h() opens MainActivity 250
                    // ms later with the same TimeKey; this method itself does not leave in this
                    // branch.
                    admobInterstitial.c(new d.h.b.c.a.b_2() {
                        @Override
                        public void B() {
                            Paper.book().write("AdsCountAdmob", 0);
                        }

                        @Override
                        public void h() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Intent intent = new Intent(WaitingActivity.this, MainActivity.class);
                                    intent.putExtra("TimeKey", String.valueOf(countdownSeconds));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    finish();
                                    getApplicationContext().startActivity(intent);
                                    CustomIntent.customType(WaitingActivity.this, "right-to-left");

                                }
                            }, 250);
                        }
                    });
                } else {
                    // No ad shown: leave straight away, clearing the task so back cannot return
                    // here.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("TimeKey", String.valueOf(countdownSeconds));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();
                    getApplicationContext().startActivity(intent);
                    CustomIntent.customType(this, "right-to-left");
                }
                // Returning skips re-arming the flag and posting another reset.
                return;
            }
            // Armed before the wait check, so a second press within 2 s during a wait takes the
            // branch above.
            backPressedRecently = true;

            if (isWaitActive) {
                // The press arms backPressedRecently but leaves the ad counters unchanged.
                Toast.makeText(this, "Please Wait " + waitSeconds, Toast.LENGTH_SHORT).show();
            } else {
                int countFb = (int) Paper.book().read("AdsCountFb");
                countFb += 1;
                int countAdmob = (int) Paper.book().read("AdsCountAdmob");
                countAdmob += 1;
                Paper.book().write("AdsCountFb", countFb);
                Paper.book().write("AdsCountAdmob", countAdmob);
                if (fbInterstitial != null && fbInterstitial.isAdLoaded() && countFb >= 5) {
                    fbInterstitial.show();
                } else if (admobInterstitial != null && admobInterstitial.a() && countAdmob >= 5) {
                    admobInterstitial.f();
                    // Same callback as in the repeat-press branch.
                    admobInterstitial.c(new d.h.b.c.a.b_2() {
                        @Override
                        public void B() {
                            Paper.book().write("AdsCountAdmob", 0);
                        }

                        @Override
                        public void h() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Intent intent = new Intent(WaitingActivity.this, MainActivity.class);
                                    intent.putExtra("TimeKey", String.valueOf(countdownSeconds));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    finish();
                                    getApplicationContext().startActivity(intent);
                                    CustomIntent.customType(WaitingActivity.this, "right-to-left");

                                }
                            }, 250);
                        }
                    });
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("TimeKey", String.valueOf(countdownSeconds));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();
                    getApplicationContext().startActivity(intent);
                    CustomIntent.customType(this, "right-to-left");
                }
            }
            // Clears the flag after 2000 ms, so a press 2.5 s after the last one counts as a first
            // press again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedRecently = false;
                }
            }, 2000);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Please Check your Internet Connection !!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each field is checked for null because offline onCreate builds no ads and a passed deadline
     * builds no timer.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (fbBanner != null) {
            fbBanner.destroy();
        }

        super.onDestroy();
    }

    /**
     * Same test as VideoPlayActivity: true only when a network typed WIFI or MOBILE, in any case,
     * reports connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] nets = connectivityManager.getAllNetworkInfo();
        boolean wifiStatus = false, mobileStatus = false;
        for (NetworkInfo net : nets) {
            if (net.getTypeName().equalsIgnoreCase("WIFI") && net.isConnected())
                wifiStatus = true;
            if (net.getTypeName().equalsIgnoreCase("MOBILE") && net.isConnected())
                mobileStatus = true;
        }
        return wifiStatus || mobileStatus;
    }
}
