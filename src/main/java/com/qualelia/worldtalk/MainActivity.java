/*
 * Runs the app's home screen. On launch it clamps the font scale, seeds default counters and
 * switches in Paper storage, loads Audience Network interstitial and banner ads (with an AdMob
 * banner as fallback) and checks for an app update. It then picks a path from stored state and the
 * Firebase "User/<device id>" record: terms and gender choice for an unknown device, Google
 * sign-in for a device without a stored name, or the points screen for a signed-in one. Paper keys
 * such as CallTime, Timer, GenderId and the Check* counters carry the call schedule and the video
 * rotation across restarts of this activity. A scheduled call posts MainToCallRunnable after 1 to
 * 3 seconds while a counter animation plays, and startCountdown holds back the connect button
 * until a stored time passes. Each launch of another screen from this class finishes this one and
 * starts the target in a new, cleared task.
 */
package com.qualelia.worldtalk;

import android.Manifest;
import android.accounts.Account;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.skydoves.elasticviews.ElasticButton;

import app.listeners.AdRewardRunnable;
import app.listeners.AppUpdateSuccessListener;
import app.listeners.FeedbackClickListener;
import app.listeners.MaleClickListener;
import app.listeners.GoogleSignInClickListener;
import app.listeners.MainAnimationListener;
import app.listeners.MainDismissListener;
import app.listeners.MainShareDialogListener;
import app.listeners.MainStartCallClickListener;
import app.listeners.MainToBuyPointClickListener;
import app.listeners.MainToCallRunnable;
import app.listeners.AnimatedValueTextListener;
import app.listeners.FemaleClickListener;
import app.listeners.OpenProfileClickListener;
import app.listeners.RollDiceOnDismissListener;
import app.listeners.TermsAcceptClickListener;
import app.listeners.UserLoginCallback;
import d.h.b.c.a.d_2;
import d.h.b.c.a.j_2;
import com.google.android.gms.tasks.CompletableTask;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.paperdb.Paper;

import java.io.InputStream;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import maes.tech.intentanim.CustomIntent;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.appupdate.ComponentHolder;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInIntentHelper;
import com.google.android.gms.auth.api.signin.internal.Storage;

public class MainActivity extends AppCompatActivity {

    /**
     * Indices 0 to 5 are each passed to requestPermission in onCreate, and requestPermission asks
     * for this whole array whenever one entry is missing, so an entry added here joins every
     * request.
     */
    public static final String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Matched in onActivityResult to route a result to the sign-in handling.
     */
    private static final int REQUEST_CODE_SIGN_IN = 100;
    public AdView mAdView;
    /**
     * Compared in onActivityResult: a result with this code shows the download toast, plus a
     * failure toast when resultCode is not RESULT_OK.
     */
    public int installRequestCode = 11;
    public TextView pointsText;
    public ElasticButton waitBtn;
    public ElasticButton connectBtn;
    public ElasticButton connectGreenBtn;
    public CircularProgressBar circularProgress;
    /**
     * Set only by scheduleCall. A non-null value makes onDestroy and the menu items remove
     * callRunnable and save CallTime, so it stays null when no call was ever scheduled.
     */
    public Handler callHandler;
    /**
     * Created by startCountdown only when the stored Timer is still ahead, and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;
    public Runnable callRunnable;
    public ImageView profileButton;
    public ProgressBar progressBar;
    public String deviceId;
    public LinearLayout rewardLayout;
    public ElasticButton acceptTermsBtn;
    public ElasticButton femaleBtn;
    public ElasticButton maleBtn;
    public RelativeLayout mainLayout;
    public TextView termsText;
    public RelativeLayout genderLayout;
    public RelativeLayout signInLayout;
    public com.facebook.ads.AdView bannerAd;
    public ProgressBar signInProgressBar;
    public CheckBox termsCheckBox;
    public RelativeLayout termsLayout;
    /**
     * Read when the interstitial is dismissed: true goes to playNextVideo, while false posts
     * AdRewardRunnable five seconds later instead.
     */
    public boolean playVideoAfterAd = true;
    public TextView headerText;
    /**
     * Each handler pairs with the runnable of the same role below, and onDestroy removes each
     * pair's callbacks; in this class only adHandler and adRunnable are assigned.
     */
    public Handler adHandler;
    public Handler auxHandler;
    public Handler thirdHandler;
    public Handler fourthHandler;
    public Runnable adRunnable, auxRunnable, thirdRunnable, fourthRunnable;
    public TextView statusText;
    /**
     * Checked first after a successful sign-in: when true, the gender choice is shown instead of
     * the points screen.
     */
    public boolean genderPending = false;
    /**
     * Set in onCreate when a User is stored but no Name is, so a sign-in result restores the
     * points screen and schedules a call rather than creating a new user.
     */
    public boolean isRegisteredUser = false;
    public InterstitialAd interstitialAd;
    public SignInButton signInButton;
    public RadioGroup genderGroup;
    public RadioButton radioButton;
    public j_2 adMobInterstitial;
    /**
     * Holds the TimeKey extra, and stays empty unless onCreate takes the stored-user path while
     * the saved CallTime is already past.
     */
    public String timeExtra = "";
    public GoogleSignInClient mGoogleSignInClient;

    /** The interstitial listener of onCreate; AdRewardRunnable reaches the activity through it. */
    public abstract class FbInterstitialListener implements InterstitialAdListener {
        /**
         * Bound to the enclosing activity when the anonymous listener in onCreate is built, so
         * code handed only the listener, such as AdRewardRunnable built with this, can still reach
         * the activity.
         */
        public final MainActivity owner = MainActivity.this;
    }

    /** The listener on "User/<device id>"; the terms and gender buttons get it. */
    public abstract class DatabaseListener implements ValueEventListener {
        /**
         * Inside onDataChange, this is the listener rather than the activity, so the terms and
         * gender click listeners receive the listener and reach the activity through this field.
         */
        public final MainActivity owner = MainActivity.this;
    }


    /**
     * Reads the Admin node once and hands the snapshot, with the user id and gender, to
     * UserLoginCallback; nothing is written here.
     */
    public static void registerUser(MainActivity activity2, String userId, String gender) {
        FirebaseDatabase.getInstance().getReference().child("Admin").addListenerForSingleValueEvent(new UserLoginCallback(activity2, userId, gender));
    }

    public static void setVideoCountDate(MainActivity activity2) {
        Date currentTime = new Date();
        // Formats today and parses it back, so the Calendar starts at local midnight and the time
        // of day is dropped before the ten days are added.
        String dateTime = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(currentTime);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date d = null;
        Calendar c = Calendar.getInstance();
        try {
            d = simpleDateFormat.parse(dateTime);
            c.setTime(d);

        } catch (ParseException e) {
            // On a parse failure the Calendar keeps the current instant, and the stored value is
            // the same anyway, because the yyyyMMdd format drops the time.
            e.printStackTrace();
        }

        // Calendar.add carries over the ends of months and years, so a day late in a month moves
        // into the next month instead of giving an invalid day number.
        c.add(Calendar.DATE, 10);
        String finalDate = new SimpleDateFormat("yyyyMMdd").format(c.getTime());

        // Stored as a yyyyMMdd long, so dates compare as plain numbers: a later day always gives a
        // larger number.
        long no = Long.parseLong(finalDate);

        Paper.book().write("DateVidCount", no);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The download toast shows for any result with this code, including a cancelled one; a
        // non-OK code adds a second toast.
        if (requestCode == installRequestCode) {
            Toast.makeText(MainActivity.this, "Start Downloading", Toast.LENGTH_SHORT).show();
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update flow failed " + resultCode, Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == REQUEST_CODE_SIGN_IN) {
            GoogleSignInResult result;
            // With no result intent, or no status extra, the result falls back to Status.RESULT_CANCELED. A
            // returned account always pairs with Status.RESULT_SUCCESS.
            if (data == null) {
                result = new GoogleSignInResult((GoogleSignInAccount) null, Status.RESULT_CANCELED);
            } else {
                Status status2 = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (googleSignInAccount != null) {
                    result = new GoogleSignInResult(googleSignInAccount, Status.RESULT_SUCCESS);
                } else {
                    if (status2 == null) {
                        status2 = Status.RESULT_CANCELED;
                    }
                    result = new GoogleSignInResult((GoogleSignInAccount) null, status2);
                }
            }
            GoogleSignInAccount signInAccount = result.account;
            CompletableTask<GoogleSignInAccount> task;
            // A failed status or a missing account makes the task fail with the ApiException built
            // from the status, so getResult below throws and the catch block shows its message.
            if (!result.status.isSuccess() || signInAccount == null) {
                ApiException error = d.h.b.c.c.a_2.G(result.status);
                task = new CompletableTask<>();
                task.setException(error);
            } else {
                task = new CompletableTask<>();
                task.setResult(signInAccount);
            }

            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Storage c = Storage.getInstance(this);

                // Read the stored account while holding the storage lock
                synchronized (c) {
                    // The account used below is the one Storage holds, and it replaces the task's
                    // account. If Storage has none, the whole block is skipped and the sign-in
                    // layout stays as it is.
                    account = c.account;
                }


                if (account != null) {
                    // String.valueOf turns a null photo URL into the text "null" rather than
                    // throwing.
                    String photo = String.valueOf(account.photoUrl);
                    String user_email = account.email;
                    String user_name = account.displayName;
                    Paper.book().write("Photo", photo);
                    Paper.book().write("Email", user_email);
                    Paper.book().write("Name", user_name);


                    // The branches are checked in this order, so a pending gender choice wins even
                    // for a registered user.
                    if (genderPending) {
                        signInProgressBar.setVisibility(View.INVISIBLE);
                        signInLayout.setVisibility(View.INVISIBLE);
                        genderLayout.setVisibility(View.VISIBLE);
                    } else if (isRegisteredUser) {
                        // CallTime is written only when none was saved, so an earlier saved time
                        // is kept.
                        if (!Paper.book().exist("CallTime")) {
                            long endTime = System.currentTimeMillis();
                            Paper.book().write("CallTime", endTime);
                        }
                        startCountdown();
                        // nextInt(3) + 1 gives a delay of 1, 2 or 3 seconds before the call
                        // runnable fires.
                        int time = new Random().nextInt(3) + 1;
                        scheduleCall(time);

                        // A returning user's balance is read from storage; the new-user branch
                        // below writes RewardedPoint 0 instead of reading it.
                        String strI = String.valueOf((int) Paper.book().read("RewardedPoint"));
                        pointsText.setText(strI);

                        signInProgressBar.setVisibility(View.INVISIBLE);
                        signInLayout.setVisibility(View.INVISIBLE);
                        pointsText.setVisibility(View.VISIBLE);
                        rewardLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        int time = new Random().nextInt(3) + 1;
                        scheduleCall(time);
                        // A first sign-in records the device id as User and starts the balance at
                        // zero. Together with the Name written above, this sends the next launch
                        // down onCreate's points-screen path.
                        Paper.book().write("User", deviceId);
                        Paper.book().write("RewardedPoint", 0);

                        signInProgressBar.setVisibility(View.INVISIBLE);
                        signInLayout.setVisibility(View.INVISIBLE);
                        pointsText.setText("0");
                        pointsText.setVisibility(View.VISIBLE);
                        rewardLayout.setVisibility(View.VISIBLE);
                    }

                }

            } catch (Exception e) {
                Toast.makeText(MainActivity.this, "ERROR:- " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Configuration configuration = getResources().getConfiguration();
        // Font scales above 0.92 are clamped before setContentView, so the layout inflates with
        // the smaller text. For example, a scale of 1.15 on a density of 2.0 becomes 0.92, giving
        // a scaledDensity of 0.92 × 2.0 = 1.84. Scales at or below 0.92 are left alone.
        if (configuration.fontScale > 0.92) {
            configuration.fontScale = (float) 0.92;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) MainActivity.this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        // Paper must be initialised before any of the Paper.book() calls below.
        Paper.init(getApplicationContext());
        AudienceNetworkAds.initialize(this);

        // ANDROID_ID is the key of this device's Firebase User record and the value written as
        // User after the first sign-in.
        deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        termsText = findViewById(R.id.njcbchghjcbdhb);
        headerText = findViewById(R.id.hghffgdfdfdnb);
        pointsText = findViewById(R.id.bsjbshsghdv);
        statusText = findViewById(R.id.hvgcnjjggcggc);
        connectBtn = findViewById(R.id.connect_btn);
        waitBtn = findViewById(R.id.connect_btn2);
        connectGreenBtn = findViewById(R.id.connect_btngreen);
        termsCheckBox = findViewById(R.id.hbvgchggfxdf);
        acceptTermsBtn = findViewById(R.id.submitBtnjfdfjjbhbgdff);
        femaleBtn = findViewById(R.id.submdfdfitBtndff);
        maleBtn = findViewById(R.id.cencsddsdelBtndv);
        mainLayout = findViewById(R.id.snbshdsvdhsgdv);

        progressBar = findViewById(R.id.hjghfcxfdhnhvb);
        circularProgress = findViewById(R.id.circularProgressBar);
        rewardLayout = findViewById(R.id.vcgvcfxfdx);
        termsLayout = findViewById(R.id.selectTermandcondition);
        genderLayout = findViewById(R.id.selectgenderrelativelayout);
        profileButton = findViewById(R.id.bhvgcgfcff);
        signInLayout = findViewById(R.id.sign_in_layout);
        signInProgressBar = findViewById(R.id.progress_bar_sign);
        signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(0);
        genderGroup = findViewById(R.id.jhvgctgtdtdt);

        // First-run seeds for the rotation in playNextVideo: GenderId is 2 to 5 (nextInt(4) + 2)
        // and FemaleLong is 50 to 100 (nextInt(51) + 50), while the Check* counters start at 1 and
        // are compared against them.
        if (!Paper.book().exist("GenderId")) {
            int n = new Random().nextInt(4) + 2;
            int l = new Random().nextInt(51) + 50;
            Paper.book().write("GenderId", n);
            Paper.book().write("CheckGenderId", 1);

            Paper.book().write("FemaleLong", l);
            Paper.book().write("CheckFemaleLong", 1);
        }

        // The presence of AdsCountFb1 alone decides whether all four keys are seeded, so they are
        // written only on the first run; VideoKey gets 1, 2 or 3.
        if (!Paper.book().exist("AdsCountFb1")) {
            Paper.book().write("AdsCountFb1", 0);
            Paper.book().write("AdsCountAdmob1", 0);

            int seed = new Random().nextInt(3) + 1;
            Paper.book().write("VideoKey", seed);
            Paper.book().write("VideoTempKey", 1);
        }

        // Ring, vibration and call default to On; scheduleCall compares Call with the exact string
        // "On".
        if (!Paper.book().exist("Ring")) {
            Paper.book().write("Ring", "On");
            Paper.book().write("Vib", "On");
        }

        if (!Paper.book().exist("Call")) {
            Paper.book().write("Call", "On");

        }

        if (!Paper.exist("MaleCount")) {
            Paper.book().write("MaleCount", 0);
            Paper.book().write("CheckMaleCount", 0);
        }

        // With a maximum of 200, a progress of 65 fills 32.5 percent of the ring, starting at 180
        // degrees and growing to the right.
        circularProgress.setProgress(65f);
        circularProgress.setProgressWithAnimation(65f, 1000L);
        circularProgress.setProgressMax(200f);

        circularProgress.setProgressBarColor(Color.BLACK);
        circularProgress.setProgressBarColorDirection(CircularProgressBar.GradientDirection.TOP_TO_BOTTOM);

        circularProgress.setBackgroundProgressBarColor(Color.BLACK);
        circularProgress.setBackgroundProgressBarColorDirection(CircularProgressBar.GradientDirection.TOP_TO_BOTTOM);

        circularProgress.setProgressBarWidth(7f);
        circularProgress.setBackgroundProgressBarWidth(3f);

        circularProgress.setRoundBorder(true);

        circularProgress.setStartAngle(180f);
        circularProgress.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        interstitialAd = new InterstitialAd(MainActivity.this, getString(R.string.FB_INTERSTITIAL_AD1));

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new FbInterstitialListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Paper.book().write("AdsCountFb1", 0);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (playVideoAfterAd) {
                    // Default path: playNextVideo finishes this activity and opens the next
                    // screen.
                    playNextVideo();
                } else {
                    adHandler = new Handler();
                    // Here this is the listener, not the activity, and AdRewardRunnable reaches
                    // the activity through the listener's owner field. If the activity is
                    // destroyed within the five seconds, onDestroy removes the runnable.
                    adRunnable = new AdRewardRunnable(this);
                    adHandler.postDelayed(adRunnable, 5000);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        d.h.b.a.a.b_2.a(this, getString(R.string.APP_ID));

        adMobInterstitial = new j_2(this);
        adMobInterstitial.d(getString(R.string.INTERSTITIAL_AD_2));
        adMobInterstitial.b(new d_2(new d_2.a_2()));

        mAdView = findViewById(R.id.adView);

        // Placed in banner_container. On a load error, the listener below makes mAdView visible
        // and loads it instead, so normally only this banner is loaded.
        bannerAd = new com.facebook.ads.AdView(MainActivity.this, getString(R.string.FB_BANNER_AD1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        // Create listeners for the Ad Views
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to the AdMob banner
                mAdView.setVisibility(View.VISIBLE);
                d_2 adRequest = new d_2(new d_2.a_2());
                mAdView.a(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());

        Context context = getApplicationContext();
        AppUpdateComponent updateComponent;
        // Gets or builds the process-wide update component under the class lock, so concurrent
        // callers share one instance; the application context is preferred so the shared component
        // does not hold this activity.
        synchronized (ComponentHolder.class) {
            if (ComponentHolder.component == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                AppUpdateModule module = new AppUpdateModule(applicationContext);
                ComponentHolder.checkNotNull(module, AppUpdateModule.class);
                ComponentHolder.component = new AppUpdateComponent(module);
            }
            updateComponent = ComponentHolder.component;
        }
        AppUpdateManager updateManager = updateComponent.module.appUpdateManager();
        // The success listener also receives the manager, so it can act on the returned info; its
        // callback runs on the main thread.
        Task<AppUpdateInfo> info = updateManager.getAppUpdateInfo();
        // Request the update info and hand it to AppUpdateSuccessListener
        info.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateSuccessListener(this, updateManager));

        if (isNetworkAvailable()) {

            // Each call checks one permission but, when it is missing, requests the whole array
            // under code 122, so several missing permissions can trigger several request calls in
            // a row.
            requestPermission(permissions[0], 122);
            requestPermission(permissions[1], 122);
            requestPermission(permissions[2], 122);
            requestPermission(permissions[3], 122);
            requestPermission(permissions[4], 122);
            requestPermission(permissions[5], 122);

            // Fetched once from Admin/VideoCountAWS and cached, and playNextVideo uses it as the
            // highest male video number. A missing value or a cancelled read leaves the key unset,
            // so the fetch runs again on the next launch that has a network.
            if (!Paper.book().exist("MaleIdAWS")) {
                FirebaseDatabase.getInstance().getReference().child("Admin").child("VideoCountAWS").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError error) {

                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            // The snapshot value is parsed from its string form as a whole int.
                            String value = dataSnapshot.getValue().toString();
                            int intValue = Integer.parseInt(value);
                            Paper.book().write("MaleIdAWS", intValue);

                        }
                    }
                });
            }

            if (!Paper.exist("Country")) {

                // getNetworkCountryIso gives an ISO country code, which Locale turns into a
                // country name in the device language; for example, "fr" gives France on an
                // English device. The name is saved only once.
                TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                String countryCodeValue = manager.getNetworkCountryIso();
                Locale locale = new Locale("", countryCodeValue);
                String country = locale.getDisplayCountry();

                // Write user details to paper DB
                Paper.book().write("Country", country);
            }

            profileButton.setOnClickListener(new OpenProfileClickListener(this));

            // With no stored User, the Firebase record decides whether this device is already
            // known or has to go through terms and gender choice.
            if (!Paper.book().exist("User")) {

                FirebaseDatabase.getInstance().getReference().child("User").child(deviceId).addListenerForSingleValueEvent(new DatabaseListener() {
                    @Override
                    public void onCancelled(DatabaseError error) {

                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            // A device already in Firebase restarts its countdown, sets
                            // DateVidCount ten days ahead and goes straight to sign-in.
                            startCountdown();
                            setVideoCountDate(MainActivity.this);

                            setupGoogleSignIn();

                        } else if (!dataSnapshot.exists()) {
                            try {
                                // The raw terms file is read whole and decoded with the platform
                                // default charset. Any failure shows a fixed error text, and the
                                // terms layout is shown either way.
                                InputStream is = getResources().openRawResource(R.raw.term);
                                byte[] buffer = new byte[is.available()];
                                is.read(buffer);
                                is.close();
                                String myText = new String(buffer);
                                termsText.setText(myText);
                            } catch (Exception e) {
                                termsText.setText("Error: can't show terms.");
                            }
                            termsLayout.setVisibility(View.VISIBLE);

                            // Here this is the DatabaseListener, and its owner field gives these
                            // click listeners the activity.
                            acceptTermsBtn.setOnClickListener(new TermsAcceptClickListener(this));
                            femaleBtn.setOnClickListener(new FemaleClickListener(this));
                            maleBtn.setOnClickListener(new MaleClickListener(this));
                        }
                    }
                });

            } else if (Paper.book().exist("User")) {

                // A stored User without a Name means sign-in never finished, so sign-in is shown
                // again and its result is handled as a returning user.
                if (!Paper.book().exist("Name")) {
                    isRegisteredUser = true;

                    setupGoogleSignIn();

                } else {
                    if (!Paper.book().exist("CallTime")) {
                        long endTime = System.currentTimeMillis();
                        Paper.book().write("CallTime", endTime);
                    }
                    startCountdown();

                    long endTime = System.currentTimeMillis();
                    if (Paper.book().exist("CallTime")) {
                        long callTime = (long) Paper.book().read("CallTime");
                        // Only a saved CallTime that is already past lets a TimeKey extra
                        // reschedule. For example, TimeKey 5 saves now + 5000 ms as CallTime and
                        // schedules the call in 5 seconds. Without the extra, this path schedules
                        // no call.
                        if (endTime > callTime) {
                            if (getIntent() != null) {
                                timeExtra = getIntent().getStringExtra("TimeKey");
                            }
                            if (timeExtra != null && !timeExtra.isEmpty()) {
                                int time = Integer.parseInt(timeExtra);
                                long callTime1 = endTime + (time * 1000);
                                Paper.book().write("CallTime", callTime1);
                                scheduleCall(time);
                            }
                        }
                    }

                    String strI = String.valueOf((int) Paper.book().read("RewardedPoint"));
                    pointsText.setText(strI);
                    pointsText.setVisibility(View.VISIBLE);
                    rewardLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        } else if (!isNetworkAvailable()) {
            // Offline, the main layout is hidden and the progress bar shows; nothing retries from
            // here, so the screen must be opened again.
            mainLayout.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            pointsText.setVisibility(View.INVISIBLE);
            Toast.makeText(MainActivity.this, "Please Check your Internet Connection and try again !!", Toast.LENGTH_SHORT).show();
        }

        // Both click listeners are set on every path, the offline one included.
        pointsText.setOnClickListener(new MainToBuyPointClickListener(this));
        connectBtn.setOnClickListener(new MainStartCallClickListener(this));
    }

    /**
     * Shows the sign-in layout and prepares mGoogleSignInClient; the button's listener is attached
     * only after the client is set, so a click always finds one.
     */
    public final void setupGoogleSignIn() {
        progressBar.setVisibility(View.GONE);
        signInLayout.setVisibility(View.VISIBLE);

        // Build sign-in options from the default ones with the extra scope added
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.scopes);
        boolean serverAuthRequested = defaultOptions.serverAuthCodeRequested;
        boolean forceRefresh = defaultOptions.forceCodeForRefreshToken;
        boolean idTokenRequested = defaultOptions.idTokenRequested;
        String serverClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String hostedDomain = defaultOptions.hostedDomain;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionMap(defaultOptions.extensions);
        String logSessionId = defaultOptions.logSessionId;
        // Adds the email scope to a copy of the default scopes, leaving the default set itself
        // unchanged.
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // When Games Lite is present, the full Games scope is removed, so at most one of the two
        // is requested.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
            Scope replacedScope = GoogleSignInOptions.SCOPE_GAMES;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        // OpenID is added only when an ID token is requested and either no account is fixed or
        // some scope is already present.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                serverAuthRequested, forceRefresh, serverClientId, hostedDomain, extensions, logSessionId);
        mGoogleSignInClient = new GoogleSignInClient(this, gso);
        synchronized (Storage.getInstance(this)) {
        }

        signInButton.setOnClickListener(new GoogleSignInClickListener(this));

    }

    /**
     * Finishes this activity and opens CallActivity with the Key extra "out".
     */
    public final void openCallActivity() {
        Intent intent = new Intent(MainActivity.this, CallActivity.class);
        intent.putExtra("Key", "out");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, which the flags
        // above include, and CLEAR_TASK leaves no earlier screen to go back to.
        getApplicationContext().startActivity(intent);
        CustomIntent.customType(MainActivity.this, "left-to-right");
    }

    /**
     * Returns true whether the permission was already granted or a request was just made; the
     * user's answer arrives later through the activity's permission-result callback.
     */
    public final boolean requestPermission(String permission, int code) {

        int check = androidx.core.content.ContextCompat.checkSelfPermission(this, permission);

        if (check != PackageManager.PERMISSION_GRANTED) {

            androidx.core.app.ActivityCompat.requestPermissions(this, permissions, code);

        }
        return true;

    }

    public final boolean isNetworkAvailable() {

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = conMgr.getAllNetworkInfo();

        boolean have_WIFI = false;
        boolean have_MobileData = false;

        // Only networks whose type name is WIFI or MOBILE count, and only while connected; any
        // other type, such as Ethernet, gives false when it is the only connection.
        for (NetworkInfo networkInfo : info) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfo.isConnected()) have_WIFI = true;
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected())
                    have_MobileData = true;
        }
        return have_WIFI || have_MobileData;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.homemenu, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }

        // A pending call is removed and the current moment is saved as CallTime, so the next
        // launch sees a past CallTime and can reschedule from a TimeKey extra.
        if (callHandler != null) {
            callHandler.removeCallbacks(callRunnable);
            long endTime = System.currentTimeMillis();
            Paper.book().write("CallTime", endTime);
        }


        if (adHandler != null) {
            adHandler.removeCallbacks(adRunnable);
        }

        if (auxHandler != null) {
            auxHandler.removeCallbacks(auxRunnable);
        }

        if (thirdHandler != null) {
            thirdHandler.removeCallbacks(thirdRunnable);
        }

        if (fourthHandler != null) {
            fourthHandler.removeCallbacks(fourthRunnable);
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CFAlertDialog.b_2 builder;
        // Each menu item first removes a pending call and saves CallTime as onDestroy does; the
        // first three items then replace this activity with their own screen in a new, cleared
        // task.
        if (item.getItemId() == R.id.termofuse) {
            if (callHandler != null) {
                callHandler.removeCallbacks(callRunnable);
                long endTime = System.currentTimeMillis();
                Paper.book().write("CallTime", endTime);
            }

            Intent intent = new Intent(MainActivity.this, TermConActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
            getApplicationContext().startActivity(intent);
            CustomIntent.customType(MainActivity.this, "left-to-right");
        } else if (item.getItemId() == R.id.privacypolicy) {
            if (callHandler != null) {
                callHandler.removeCallbacks(callRunnable);
                long endTime = System.currentTimeMillis();
                Paper.book().write("CallTime", endTime);
            }

            Intent intent = new Intent(MainActivity.this, PrivacyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
            getApplicationContext().startActivity(intent);
            CustomIntent.customType(MainActivity.this, "left-to-right");

        } else if (item.getItemId() == R.id.opensource) {
            if (callHandler != null) {
                callHandler.removeCallbacks(callRunnable);
                long endTime = System.currentTimeMillis();
                Paper.book().write("CallTime", endTime);
            }
            Intent intent = new Intent(MainActivity.this, LicenseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
            getApplicationContext().startActivity(intent);
            CustomIntent.customType(MainActivity.this, "left-to-right");

        } else if (item.getItemId() == R.id.help) {
            if (callHandler != null) {
                callHandler.removeCallbacks(callRunnable);
                long endTime = System.currentTimeMillis();
                Paper.book().write("CallTime", endTime);
            }
            builder = new CFAlertDialog.b_2(null);
            builder.a = this;
            builder.m = CFAlertDialog.CFAlertStyle.ALERT;
            builder.g = "WORLDTALK";
            builder.f = "For any kind of information, feedback, support and branding mail us.";
            builder.p.add(new CFAlertDialog.a_2(
                            builder.a, "CONTACT US", -1, Color.parseColor("#000000"), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                            new FeedbackClickListener(this)
                    )
            );
            CFAlertDialog dialog;
            if (builder.i == 0) {
                dialog = new CFAlertDialog(builder.a, null);
            } else {
                dialog = new CFAlertDialog(builder.a, builder.i, null);
            }
            dialog.setOnDismissListener(null);
            dialog.f = builder;
            dialog.show();
            // Help and share both leave the pending call removed; what follows the dialog's
            // dismissal is decided by the listener attached here, after show.
            dialog.setOnDismissListener(new MainDismissListener(this));

        } else if (item.getItemId() == R.id.share) {
            if (callHandler != null) {
                callHandler.removeCallbacks(callRunnable);
                long endTime = System.currentTimeMillis();
                Paper.book().write("CallTime", endTime);
            }

            builder = new CFAlertDialog.b_2(null);
            builder.a = this;
            builder.m = CFAlertDialog.CFAlertStyle.ALERT;
            builder.g = "WORLDTALK";
            builder.f = "Share this app with your friend and get more chance to connect highly recommended people.";
            builder.p.add(new CFAlertDialog.a_2(
                            builder.a, "SHARE NOW", -1, Color.parseColor("#000000"), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                            new MainShareDialogListener(this)
                    )
            );
            CFAlertDialog dialog;
            if (builder.i == 0) {
                dialog = new CFAlertDialog(builder.a, null);
            } else {
                dialog = new CFAlertDialog(builder.a, builder.i, null);
            }
            dialog.setOnDismissListener(null);
            dialog.f = builder;
            dialog.show();
            dialog.setOnDismissListener(new RollDiceOnDismissListener(this));

        }


        // Every item, handled here or not, is also passed to the superclass, and its return value
        // becomes the result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * With no Call key, nothing happens. With Call set to On, the counter animation runs for the
     * delay and MainToCallRunnable is posted time × 1000 ms later, so 2 seconds gives 2000 ms. Any
     * other value starts the looping 20-second animation and posts no call.
     */
    public final void scheduleCall(int time) {

        if (Paper.book().exist("Call")) {
            if (Paper.book().read("Call").equals("On")) {
                runAnimation(time, false);
                // A new Handler replaces any earlier one, so only the latest callRunnable is
                // removed by onDestroy and the menu items.
                callHandler = new Handler();
                callRunnable = new MainToCallRunnable(this);
                int timeReq = time * 1000;
                callHandler.postDelayed(callRunnable, timeReq);
            } else {
                runAnimation(20, true);
            }
        }

    }

    /**
     * Timer holds a moment packed as a yyMMddHHmmss number. The fields are fixed-width with the
     * largest first, so comparing the numbers compares the times. A Timer in the past leaves the
     * buttons as they are, and no Timer at all shows the connect button.
     */
    public final void startCountdown() {
        if (Paper.book().exist("Timer")) {
            long time = (long) Paper.book().read("Timer");
            Date currentTime = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH);
            String dateTime = format.format(currentTime);
            long finalDate = Long.parseLong(dateTime);
            if (finalDate < time) {
                // The two packed numbers are read back as times to get the timer's milliseconds.
                // For example, a stored ...1302 at ...1255 gives a 7000 ms countdown.
                long time1 = format.parse(String.valueOf(time), new ParsePosition(0)).getTime()
                        - format.parse(dateTime, new ParsePosition(0)).getTime();
                // Ticks every second, and the button reads 00. followed by the whole seconds left,
                // so 12500 ms left shows 00.12.
                countDownTimer = new CountDownTimer(time1, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // This is called every sec
                        statusText.setText("PLEASE WAIT A FEW SECONDS");
                        statusText.setTextColor(Color.parseColor("#FF0000"));
                        waitBtn.setVisibility(View.VISIBLE);
                        waitBtn.setText("00." + (millisUntilFinished / 1000));

                        connectBtn.setVisibility(View.INVISIBLE);
                        circularProgress.setVisibility(View.VISIBLE);
                        // The click listener is replaced on each tick, so its toast reports the
                        // current number of seconds.
                        waitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(MainActivity.this, "Please Wait " + (millisUntilFinished / 1000) + " Seconds", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // When the wait ends, the connect button replaces the wait button and the
                        // ring is hidden.
                        statusText.setText("CONNECT TO THE WORLD With WorldTalk");
                        statusText.setTextColor(Color.parseColor("#000000"));
                       connectBtn.setVisibility(View.VISIBLE);
                        waitBtn.setVisibility(View.INVISIBLE);
                        circularProgress.setVisibility(View.INVISIBLE);
                    }
                }.start();
            }
        } else if (!Paper.book().exist("Timer")) {
        connectBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The duration is sec × 1000 − 500 ms, so 20 seconds run for 19500 ms and 1 second runs for
     * 500 ms. Each run counts upward from a random start and passes every value to a text-update
     * listener.
     */
    public final void runAnimation(int sec, boolean isShortTypeEnabled) {
        if (isShortTypeEnabled) {
            // nextInt(1335) + 124 gives a start of 124 to 1458, and the count rises by 9845.
            int start = (new Random().nextInt(1335)) + 124;
            ValueAnimator animator = ValueAnimator.ofInt(start, start + 9845);
            animator.setDuration((sec * 1000) - 500);
            animator.addUpdateListener(new AnimatedValueTextListener(MainActivity.this));
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // Each end starts a fresh 20-second run, so this loop stops only once the
                    // activity is destroyed.
                    if (!isDestroyed()) {
                        runAnimation(20, true);
                    }
                }
            });

        } else {
            // nextInt(1701) + 145 gives a start of 145 to 1845, and the count rises by 9472 once,
            // with no restart.
            int start = (new Random().nextInt(1701)) + 145;
            ValueAnimator animator = ValueAnimator.ofInt(start, start + 9472);
            animator.setDuration((sec * 1000) - 500);
            animator.addUpdateListener(new MainAnimationListener(MainActivity.this));
            animator.start();

        }
    }

    /**
     * Picks the next video from the counters: CheckFemaleLong above FemaleLong plays a FemaleLong
     * video, otherwise CheckGenderId above GenderId plays a FemaleShort, otherwise a MaleShort
     * plays. With GenderId 3 and CheckGenderId 1, three male picks raise the counter to 4, and the
     * next call plays a FemaleShort and resets it to 1.
     */
    public final void playNextVideo() {
        connectBtn.setVisibility(View.INVISIBLE);
        connectGreenBtn.setVisibility(View.VISIBLE);
        Intent intent;
        int n = (int) Paper.book().read("CheckGenderId");
        int no = (int) Paper.book().read("GenderId");
        int l = (int) Paper.book().read("FemaleLong");
        int m = (int) Paper.book().read("CheckFemaleLong");

        // Long video: both long counters are reseeded (FemaleLong 50 to 100, CheckFemaleLong 1),
        // while CheckGenderId is left as it is.
        if (m > l) {
            int an;
            do {
                // Draws an index from 0 to 91 and redraws while that index already has a
                // FemaleLong key.
                an = new Random().nextInt(92);
            } while (Paper.exist(an + "FemaleLong"));

            // Only the kind goes in the Who extra; the chosen index reaches the next screen
            // through the Temp key.
            Paper.book().write("Temp", String.valueOf(an));
            int l1 = new Random().nextInt(51) + 50;
            Paper.book().write("FemaleLong", l1);
            Paper.book().write("CheckFemaleLong", 1);

            intent = new Intent(MainActivity.this, VideoPlayActivity.class);
            intent.putExtra("IIDD", "1");
            intent.putExtra("Who", "FemaleLong");
        } else {
            if (n > no) {
                int an;
                do {
                    // Short female video: the index runs from 0 to 11987 and is redrawn while its
                    // FemaleShort key exists. CheckGenderId restarts at 1, GenderId is reseeded to
                    // 2 to 5, and the long counter rises by one.
                    an = new Random().nextInt(11988);
                } while (Paper.exist(an + "FemaleShort"));

                Paper.book().write("Temp", String.valueOf(an));
                Paper.book().write("CheckGenderId", 1);
                Paper.book().write("CheckFemaleLong", m + 1);

                int n1 = new Random().nextInt(4) + 2;
                Paper.book().write("GenderId", n1);

                intent = new Intent(MainActivity.this, VideoPlayActivity.class);
                intent.putExtra("IIDD", "1");
                intent.putExtra("Who", "FemaleShort");
            } else {
                while (true) {
                    int x;
                    if (Paper.book().exist("MaleIdAWS")) {
                        int MAX = (int) Paper.book().read("MaleIdAWS");

                        int MIN = 1;
                        // x runs from 1 to MaleIdAWS inclusive; for example, MaleIdAWS 40 gives
                        // nextInt(40) + 1, that is 1 to 40.
                        x = new Random().nextInt((MAX - MIN) + 1) + MIN;
                        int mc = (int) Paper.book().read("MaleCount");
                        int mc1 = (int) Paper.book().read("CheckMaleCount");

                        // The used-video key ends with CheckMaleCount, which this class only
                        // reads, so MaleCount grows with each pick while the key suffix stays the
                        // same.
                        if (!Paper.exist(String.valueOf(x) + "MaleShort" + mc1)) {
                            Paper.book().write("Temp", String.valueOf(x));
                            Paper.book().write("CheckGenderId", n + 1);
                            Paper.book().write("CheckFemaleLong", m + 1);
                            Paper.book().write("MaleCount", mc + 1);

                            intent = new Intent(MainActivity.this, VideoPlayActivity.class);
                            intent.putExtra("IIDD", "1");
                            intent.putExtra("Who", "MaleShort");

                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            finish();
                            getApplicationContext().startActivity(intent);
                            CustomIntent.customType(MainActivity.this, "left-to-right");

                            // This return skips the shared launch code after the branches. The
                            // break below is the loop's other way out.
                            return;
                        }
                    } else {
                        // MaleIdAWS is not fetched yet (offline, or the fetch is still pending):
                        // this screen opens again, which fetches it, instead of drawing forever.
                        Toast.makeText(this, "Please Check your Internet Connection and try again !!", Toast.LENGTH_SHORT).show();
                        intent = new Intent(MainActivity.this, MainActivity.class);
                        break;
                    }
                }
            }

        }
        // Shared launch for the two female branches and for the MaleIdAWS fallback: this activity
        // finishes first, then the chosen intent starts in a new, cleared task with the
        // left-to-right transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        getApplicationContext().startActivity(intent);
        CustomIntent.customType(MainActivity.this, "left-to-right");

    }

}
