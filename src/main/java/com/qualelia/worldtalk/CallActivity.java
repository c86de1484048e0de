/*
 * Runs the call screen in one of two modes picked by the "Key" extra, showing either the
 * incoming-call layout or the outgoing search layout. onCreate fills the public view and state
 * fields, then hands this activity to listener and runnable objects that read and change those
 * fields, so they work on its state rather than their own. Timed steps are Handler posts whose
 * handlers and runnables are kept in fields, so that onDestroy can cancel whichever were posted
 * and stop the ring and vibration.
 */
package com.qualelia.worldtalk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.storage.FirebaseStorage;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.listeners.CallAnimationListener;
import app.listeners.CallConnectingRunnable;
import app.listeners.CallImageLoadListener;
import app.listeners.CallTimeoutRunnable;
import app.listeners.ConnectClickListener;
import app.listeners.EndCallClickListener;
import app.listeners.ImageUriListener;
import app.listeners.VibrationThread;
import de.hdodenhof.circleimageview.CircleImageView;
import com.google.android.gms.tasks.Task;

import io.paperdb.Paper;

import java.util.Random;
import maes.tech.intentanim.CustomIntent;

/**
 * The call screen. "Key" "in": a call from callerName rings until the user connects (5 points) or
 * ends it, or RING_TIMEOUT_MS passes. "Key" "out": a search finds partnerName and connects by
 * itself (CallConnectingRunnable, then CallStartRunnable, then CallTickRunnable). Both connect
 * through startCall().
 */
public class CallActivity extends AppCompatActivity {

    /** How long an incoming call rings before CallTimeoutRunnable ends it. */
    public static final int RING_TIMEOUT_MS = 30000;
    /**
     * Handed unchanged to VibrationThread when vibration is on.
     */
    public static final long[] VIBRATION_PATTERN = {0, 600, 300, 600};

    /**
     * Only one mode's names are set: callerName and receiverName in "in", partnerName otherwise.
     * startCall tells the modes apart by whether callerName is null.
     */
    public String callerName, receiverName, partnerName;
    // Seconds MainActivity waits before the next incoming call ("TimeKey"), 10..15.
    public int timeValue;
    public int callCount;
    // Read by VibrationThread on its own thread.
    public volatile boolean isRinging;
    /**
     * Fetched in onCreate in both modes, though only the incoming path starts a VibrationThread.
     */
    public Vibrator vibrator;
    /**
     * Null in "out" mode. In "in" mode it is always set after onCreate, to either the looping
     * ringtone or an idle player, and onDestroy must release it.
     */
    public MediaPlayer ringtone;

    // "in"
    public LinearLayout incomingLayout, actionLayout;
    public CircleImageView callerImage;
    public TextView statusText, callerNameText, timerText;
    public ProgressBar connectingProgress;
    public Button connectButton, endCallButton;
    /**
     * Set only in "in" mode, and kept so that onDestroy can cancel a timeout that is still
     * pending.
     */
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    // "out"
    public LinearLayout waitingLayout, callLayout, cancelLayout, timerLayout;
    public FrameLayout infoLayout;
    public TextView connectingText, animatedText;
    public ProgressBar waitingView;
    public CircularProgressBar progressBar;
    public CircleImageView avatarImage;
    public Button endButton, muteButton, speakerButton, cameraButton, switchButton;
    /**
     * Only connectingHandler is assigned in this class; startHandler and tickHandler stay null
     * until other code assigns them, which is why onDestroy checks each one.
     */
    public Handler connectingHandler, startHandler, tickHandler;
    public Runnable connectingRunnable, startRunnable, tickRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caps the font scale at 0.92 for this activity. For example, a scale of 1.3 on a
        // 2.0-density screen becomes 0.92, and scaledDensity is recomputed as 0.92 × 2.0 = 1.84,
        // so sp text sizes follow the cap.
        Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale > 0.92) {
            configuration.fontScale = (float) 0.92;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) CallActivity.this.getSystemService(Context.WINDOW_SERVICE);
            // getMetrics overwrites the metrics with the display's real values before
            // scaledDensity is set from the capped scale.
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            // Applied before setContentView, so the inflated layout already uses the capped scale.
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_call);
        // Paper must be initialised before the reads of "Ring" and "Vib" below and of "User" in
        // startCall.
        Paper.init(getApplicationContext());

        incomingLayout = findViewById(R.id.incoming_layout);
        statusText = findViewById(R.id.status_text);
        callerImage = findViewById(R.id.caller_image);
        callerNameText = findViewById(R.id.caller_name);
        connectingProgress = findViewById(R.id.connecting_progress);
        timerText = findViewById(R.id.timer_text);
        actionLayout = findViewById(R.id.action_layout);
        connectButton = findViewById(R.id.connect_button);
        endCallButton = findViewById(R.id.end_call_button);

        waitingLayout = findViewById(R.id.waiting_layout);
        connectingText = findViewById(R.id.connecting_text);
        infoLayout = findViewById(R.id.info_layout);
        progressBar = findViewById(R.id.progress_bar);
        avatarImage = findViewById(R.id.avatar_image);
        waitingView = findViewById(R.id.waiting_view);
        cancelLayout = findViewById(R.id.cancel_layout);
        animatedText = findViewById(R.id.animated_text);
        timerLayout = findViewById(R.id.timer_layout);
        muteButton = findViewById(R.id.mute_button);
        speakerButton = findViewById(R.id.speaker_button);
        endButton = findViewById(R.id.end_button);
        cameraButton = findViewById(R.id.camera_button);
        switchButton = findViewById(R.id.switch_button);
        callLayout = findViewById(R.id.call_layout);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Random random = new Random();
        timeValue = random.nextInt(6) + 10;
        // The "in" branch needs at least two names, because nextInt(names.length - 1) throws for a
        // bound of zero.
        String[] names = getResources().getStringArray(R.array.first_names);

        if ("in".equals(getIntent().getStringExtra("Key"))) {
            int callerIndex = random.nextInt(names.length);
            callerName = names[callerIndex];
            // Someone else, named when the call times out.
            receiverName = names[(callerIndex + 1 + random.nextInt(names.length - 1)) % names.length];
            incomingLayout.setVisibility(View.VISIBLE);
            callerNameText.setText(callerName);
            // Only a success listener is added, so if the download address cannot be resolved, the
            // image stays as inflated.
            pictureOf(callerName).addOnSuccessListener(new ImageUriListener(this));
            connectButton.setOnClickListener(new ConnectClickListener(this));
            endCallButton.setOnClickListener(new EndCallClickListener(this));

            // MediaPlayer.create returns null when it cannot prepare the sound; the null check
            // below covers that case as well as "Ring" being off.
            if ("On".equals(Paper.book().read("Ring"))) {
                ringtone = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            }
            if (ringtone != null) {
                ringtone.setLooping(true);
                ringtone.start();
            } else {
                // The listeners ask the player whether it plays, so a silent call gets an idle one.
                ringtone = new MediaPlayer();
            }
            if ("On".equals(Paper.book().read("Vib"))) {
                // Set before the thread starts, so its first read already sees the call ringing.
                isRinging = true;
                new VibrationThread(this, VIBRATION_PATTERN).start();
            }

            timeoutHandler = new Handler();
            timeoutRunnable = new CallTimeoutRunnable(this);
            // If neither button ends the call first, CallTimeoutRunnable runs 30 s after onCreate.
            timeoutHandler.postDelayed(timeoutRunnable, RING_TIMEOUT_MS);
        } else {
            partnerName = names[random.nextInt(names.length)];
            waitingLayout.setVisibility(View.VISIBLE);
            pictureOf(partnerName).addOnSuccessListener(new CallImageLoadListener(this));

            // The search lasts 3..6 s; the count climbs until half a second before it ends, as
            // MainActivity.runAnimation does.
            int sec = random.nextInt(4) + 3;
            // For example, with sec = 4 and start = 500, the count runs from 500 to 9972 over 3500
            // ms, and CallConnectingRunnable fires at 4000 ms.
            int start = random.nextInt(1701) + 145;
            ValueAnimator animator = ValueAnimator.ofInt(start, start + 9472);
            animator.setDuration((sec * 1000) - 500);
            animator.addUpdateListener(new CallAnimationListener(this));
            animator.start();

            connectingHandler = new Handler();
            connectingRunnable = new CallConnectingRunnable(this);
            connectingHandler.postDelayed(connectingRunnable, sec * 1000);
        }
    }

    /** The download address of the named person's picture, as a task. */
    public final Task<Uri> pictureOf(String name) {
        // The task succeeds with the download address of Images/<name>.jpg in the default Firebase
        // Storage bucket, or fails if that object cannot be reached.
        return FirebaseStorage.getInstance().getReference().child("Images/" + name + ".jpg").getDownloadUrl();
    }

    /** Opens the video call with the other person: the caller ("in") or the partner found ("out"). */
    public final void startCall() {
        String user = Paper.book().read("User");
        Intent intent = new Intent(CallActivity.this, VideoCallAgoraActivity.class);
        // callerName is null in "out" mode, so the channel is the caller for an incoming call and
        // the found partner otherwise.
        intent.putExtra("ChannelName", callerName != null ? callerName : partnerName);
        // Carries the stored "User" value, which is null if none was ever written.
        intent.putExtra("OptInfo", user);
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK also
        // drops the screens left in the task, so backing out of the video call does not return
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        getApplicationContext().startActivity(intent);
        // The transition is applied through this activity, which is already finishing.
        CustomIntent.customType(CallActivity.this, "left-to-right");
    }

    @Override
    public void onDestroy() {
        // Each handler is only set once its task is posted.
        if (timeoutHandler != null) {
            // Dropping a pending timeout keeps CallTimeoutRunnable from running after the activity
            // is destroyed.
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        if (connectingHandler != null) {
            connectingHandler.removeCallbacks(connectingRunnable);
        }
        if (startHandler != null) {
            startHandler.removeCallbacks(startRunnable);
        }
        if (tickHandler != null) {
            tickHandler.removeCallbacks(tickRunnable);
        }

        // Cleared in every case, so VibrationThread sees that the call no longer rings.
        isRinging = false;
        if (ringtone != null) {
            // stop is only valid on a prepared or started player. The idle fallback player was
            // never prepared, so it goes straight to release.
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
            ringtone.release();
        }
        super.onDestroy();
    }
}
