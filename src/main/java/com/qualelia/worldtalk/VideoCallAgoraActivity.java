/*
 * Runs a one-to-one Agora video call in a portrait, full-screen, secure window. onCreate binds the
 * views and asks for permissions. It then creates the RtcEngine with eventHandler, sets up the
 * local preview and joins the channel only when both ChannelName and OptInfo extras are non-empty.
 * Engine callbacks are moved to the UI thread, where remote views are added the first time a
 * remote user's video decodes. endCallWithReason stores a "Timer" value in Paper and hands the
 * call length and reason to WaitingActivity. onDestroy leaves the channel and destroys the engine.
 */
package com.qualelia.worldtalk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listeners.JoinChannelRunnable;
import app.listeners.UserOfflineRunnable;
import app.listeners.SwitchCameraClickListener;
import app.listeners.VideoCallEndClickListener;
import app.listeners.VideoCallMuteClickListener;
import app.listeners.RemoteAudioMuteClickListener;
import app.listeners.VideoBuddyLeftRunnable;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import maes.tech.intentanim.CustomIntent;

public class VideoCallAgoraActivity extends AppCompatActivity {

    /**
     * Posted on buddyLeftHandler 10 to 20 seconds after joining.
     */
    public Runnable buddyLeftTask;
    public Handler buddyLeftHandler;
    public Chronometer callTimer;
    public ImageView endCallButton,muteButton,reportButton,remoteAudioButton,cameraSwitchButton;
    public boolean remoteAudioMuted;
    public boolean micMuted;
    public TextView statusText;
    public FrameLayout localVideoContainer,remoteVideoContainer;
    public SurfaceView localVideoView,remoteVideoView;
    /**
     * Both are read from the launching intent. Either may become null if the extra is missing.
     */
    public String channelName = "", optInfo = "";
    /**
     * Each request call below asks for this whole array, not just the one missing permission.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public RtcEngine rtcEngine;

    /** The engine's event handler; UserOfflineRunnable reaches the activity through it. */
    public abstract class RtcEventHandler extends IRtcEngineEventHandler {
        /**
         * Gives listener and runnable classes outside this file a handle to the activity that owns
         * the handler.
         */
        public final VideoCallAgoraActivity activity = VideoCallAgoraActivity.this;
    }
    public final IRtcEngineEventHandler eventHandler = new RtcEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            // The view work is posted with runOnUiThread, because views can only be changed on the
            // UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    // Masking with 0xFFFFFFFFL logs the uid as unsigned, so -1 prints as
                    // 4294967295.
                    Log.i("agora", "First remote video decoded, uid: " + (uid & 0xFFFFFFFFL));
                    int count = remoteVideoContainer.getChildCount();
                    View view = null;
                    for (int i = 0; i < count; i++) {
                        View v = remoteVideoContainer.getChildAt(i);
                        // Each remote view is tagged with its uid. A view already tagged with this
                        // uid means the uid is set up, so no duplicate is added.
                        if (v.getTag() instanceof Integer && ((int) v.getTag()) == uid) {
                            view = v;
                        }
                    }
                    if (view != null) {
                        return;
                    }
                    remoteVideoView = RtcEngine.CreateRendererView(getBaseContext());
                    remoteVideoContainer.addView(remoteVideoView);
                    // HIDDEN render mode scales the video to fill the view and crops what
                    // overflows. The canvas ties this view to this uid.
                    rtcEngine.setupRemoteVideo(new VideoCanvas(remoteVideoView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                    remoteVideoView.setTag(uid);
                    // The remoteAudioButton does nothing until the first remote frame arrives.
                    remoteAudioButton.setOnClickListener(new RemoteAudioMuteClickListener(VideoCallAgoraActivity.this, uid));
                }
            });
        }
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Both join and offline callbacks hand their work to runnables posted on the UI
            // thread.
            runOnUiThread(new JoinChannelRunnable(uid));
        }
        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new UserOfflineRunnable(this, uid));
        }
    };
    /**
     * Removes only the view last stored in remoteVideoView. Null means no remote video has decoded
     * yet.
     */
    public final void removeRemoteView() {
        if (remoteVideoView != null) {
            remoteVideoContainer.removeView(remoteVideoView);
        }
    }
    public final void endCallWithReason(String reason) {
        Date date = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH);
        // The time 10 s on is formatted as yyMMddHHmmss digits and parsed to a long.
        long format = Long.parseLong(formatter.format(new Date(date.getTime() + 10000)));
        // For example, 14:30:55 plus 10 s becomes 14:31:05, so the long ends in 143105.
        Paper.book().write("Timer",format);
        // The Chronometer's current display text becomes the "TotalTime" extra.
        String totalTime = (String) callTimer.getText();
        Intent intent = new Intent(VideoCallAgoraActivity.this, WaitingActivity.class);
        intent.putExtra("TotalTime",totalTime);
        intent.putExtra("Reason",reason);
        intent.putExtra("IIDD", channelName);
        // The call activity is finished and its task cleared, so WaitingActivity starts fresh from
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        getApplicationContext().startActivity(intent);
        CustomIntent.customType(VideoCallAgoraActivity.this, "right-to-left");
    }

    /**
     * Left empty so the back key cannot leave an active call.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration configuration = this.getResources().getConfiguration();
        if (configuration.fontScale > 0.92) {   // 0.85 small size,  1 normal size,  1.15 big size
            configuration.fontScale = (float) 0.92;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) VideoCallAgoraActivity.this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            VideoCallAgoraActivity.this.getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The window feature request has to come before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_videocallagora);


        Paper.init(getApplicationContext());
        callTimer = (Chronometer) findViewById(R.id.nxcxnxvw12);
        endCallButton = (ImageView) findViewById(R.id.cgcsdgcgw12);
        muteButton = (ImageView) findViewById(R.id.cgcsdgcgbvchcw12);
        reportButton = (ImageView) findViewById(R.id.problem_user12jhvhv);
        statusText = (TextView) findViewById(R.id.nxcxnxvw1235412);
        localVideoContainer = (FrameLayout) findViewById(R.id.local_video_view_container);
        remoteVideoContainer = (FrameLayout) findViewById(R.id.remote_video_view_container);
        cameraSwitchButton = (ImageView) findViewById(R.id.camerabackWow12);
        remoteAudioButton = (ImageView) findViewById(R.id.hgvfcxdznbjn);


        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                reportButton.setClickable(false);
                Toast.makeText(VideoCallAgoraActivity.this, "Your report has been sent!",
                        Toast.LENGTH_LONG).show();

            }
        });


        if (getIntent() != null) {
            channelName = getIntent().getStringExtra("ChannelName");
            optInfo = getIntent().getStringExtra("OptInfo");
        }

        // All three calls use request code 22. Any one missing permission triggers a request for
        // the full list.
        requestPermissionIfNeeded(PERMISSIONS[0], 22);
        requestPermissionIfNeeded(PERMISSIONS[1], 22);
        requestPermissionIfNeeded(PERMISSIONS[2], 22);

        try {
            // Any failure creating the engine is rethrown unchecked with its stack trace, which
            // ends the activity.
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), eventHandler);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" +
                    Log.getStackTraceString(e));
        }
        rtcEngine.enableVideo();
        // Video is sent at 640x360 and 15 fps, with orientation fixed to portrait to match the
        // locked screen.
        rtcEngine.setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_640x360,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                )
        );
        rtcEngine.enableVideo();
        localVideoView = RtcEngine.CreateRendererView(getBaseContext());
        // Places the local preview surface above the remote video surface.
        localVideoView.setZOrderMediaOverlay(true);
        localVideoContainer.addView(localVideoView);
        // uid 0 in the canvas stands for the local user.
        VideoCanvas localCanvas = new VideoCanvas(localVideoView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        rtcEngine.setupLocalVideo(localCanvas);
        muteButton.setOnClickListener(new VideoCallMuteClickListener(this));
        cameraSwitchButton.setOnClickListener(new SwitchCameraClickListener(this));

        // Without both extras the channel is never joined. The timer does not start and the end
        // button gets no listener.
        if (channelName != null && !channelName.isEmpty()) {
            if (optInfo != null && !optInfo.isEmpty()) {
                // The null token and uid 0 let the engine assign this user's uid, reported later
                // in onJoinChannelSuccess.
                rtcEngine.joinChannel(null, channelName, optInfo, 0);

                statusText.setVisibility(View.INVISIBLE);
                callTimer.setVisibility(View.VISIBLE);
                callTimer.setBase(SystemClock.elapsedRealtime());
                callTimer.start();
                // nextInt(11) gives 0..10, so the delay is 10 to 20 s, then multiplied by 1000 to
                // get milliseconds.
                int sec = new Random().nextInt(11) + 10;
                buddyLeftHandler = new Handler();
                buddyLeftTask = new VideoBuddyLeftRunnable(this);
                buddyLeftHandler.postDelayed(buddyLeftTask, sec * 1000);

                endCallButton.setOnClickListener(new VideoCallEndClickListener(this));

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The channel is left before the shared engine instance is destroyed.
        rtcEngine.leaveChannel();
        RtcEngine.destroy();
    }

    /**
     * If the permission is not granted, the request shows a system dialog. The result comes back
     * asynchronously, after this method returns.
     */
    public final boolean requestPermissionIfNeeded(final String permission, int code) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, code);
            return true;
        }
        return true;
    }

}
