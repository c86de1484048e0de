/*
 * Plays a video full screen under a front-camera self view and a running call timer, then hands
 * over to a waiting screen. onCreate sets up the window and views, reads the call id and caller
 * type from the intent, asks for permissions and calls surfaceCreated itself; that first call
 * opens the camera and, with a network up, runs setupPlayback. setupPlayback reads the stored
 * "Temp" path, builds the video URI for the caller type from string resources and attaches the
 * app.listeners handlers. goToWaiting stores a countdown deadline under "Timer" and starts
 * WaitingActivity, while losing the surface releases the camera and finishes the activity.
 */
package com.qualelia.worldtalk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.VideoPlayRetryClickListener;
import app.listeners.VideoPlayPreparedListener;
import app.listeners.VideoPlayErrorListener;
import app.listeners.BuddyLeftListener;
import app.listeners.CameraSwitchClickListener;
import app.listeners.DisconnectClickListener;
import app.listeners.MicToggleClickListener;

import io.paperdb.Paper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import maes.tech.intentanim.CustomIntent;

public class VideoPlayActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * requestPermission checks one entry but, when that one is missing, asks for this whole array,
     * so each of onCreate's three calls can raise the same request.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public VideoView videoView;
    public RelativeLayout rootLayout;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public Camera camera;
    /**
     * onDestroy removes startVideoTask from this handler when the handler is set, so a queued run
     * cannot reach the finished activity.
     */
    public Handler startVideoHandler;

    // UI Views
    public ImageView endCallButton, micButton, cameraBackButton, cameraFrontButton;
    public Chronometer callTimer;
    public TextView statusText;

    public String mediaPath;
    public String callId = "";
    public String callerType = "";

    public Runnable startVideoTask;
    public boolean micMuted;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        // Caps the font scale at 0.92 before the layout is inflated: a system scale of 1.3 becomes
        // 0.92 and scaledDensity is rebuilt as 0.92 times density, so sp text is drawn no larger
        // than 0.92 of the same dp size.
        if (configuration.fontScale > 0.92) {
            configuration.fontScale = (float) 0.92;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature must run before setContentView, which is why the window setup comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_SECURE keeps the call's frames out of screenshots, screen recordings and non-secure
        // displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_videoplay);
        // Paper has to be initialised before setupPlayback and goToWaiting read or write its book.
        Paper.init(getApplicationContext());

        // Initialize views
        endCallButton = findViewById(R.id.endcallBtn);
        micButton = findViewById(R.id.mic_btn);
        statusText = findViewById(R.id.nxcxnxvw12354);
        cameraBackButton = findViewById(R.id.camerachange_btn_back);
        cameraFrontButton = findViewById(R.id.camerachange_btn_front);
        videoView = findViewById(R.id.mxjcjbcw);
        callTimer = findViewById(R.id.nxcxnxvw);
        rootLayout = findViewById(R.id.snsbhsvgdh);
        surfaceView = findViewById(R.id.hxmsnsjfvhccw);
        // Draws the camera surface above the window, so the video view does not cover the self
        // view.
        surfaceView.setZOrderOnTop(true);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers were required for camera preview on old platform versions; newer ones
        // ignore this setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Retrieve call metadata from intent
        if (getIntent() != null) {
            // Either extra may be absent and then stays null; setupPlayback then plays no video
            // but still attaches its listeners.
            callId = getIntent().getStringExtra("IIDD");
            callerType = getIntent().getStringExtra("Who");
        }

        // Request Permissions
        requestPermission(PERMISSIONS[0], 124);
        // All three requests share code 124 and are answered asynchronously, so on a first launch
        // the camera is usually not yet allowed when surfaceCreated runs just below.
        requestPermission(PERMISSIONS[1], 124);
        requestPermission(PERMISSIONS[2], 124);
        // This is called directly here and also by the holder callback registered above; the
        // callback's later call only binds the preview to the surface it has made.
        surfaceCreated(surfaceHolder);
    }

    /**
     * Surface size or format changes are ignored.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * Back is swallowed here, so the activity is left only through finish calls such as those in
     * surfaceDestroyed and goToWaiting.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {

        if (startVideoHandler != null) {
            startVideoHandler.removeCallbacks(startVideoTask);
        }
        super.onDestroy();
    }

    /**
     * Skips the superclass key handling for every key and reports each one as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // While the video plays, asks to keep drawing behind a translucent activity on top; if the
        // system refuses, playback stops now. When nothing plays, any such request is withdrawn.
        if (videoView.isPlaying()) {
            if (!requestVisibleBehind(true)) {
                videoView.stopPlayback();
            }
        } else {
            requestVisibleBehind(false);
        }
    }

    @Override
    public void onVisibleBehindCanceled() {
        // Called when the system takes back the visible-behind permission, so playback stops here.
        videoView.stopPlayback();
        super.onVisibleBehindCanceled();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Set up already by onCreate's call: the surface made since only takes the preview.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        // First pass: shows the call layout, opens the camera and starts playback.
        rootLayout.setVisibility(View.VISIBLE);

        try {
            // Camera.open throws a RuntimeException if the camera is busy or not permitted, which
            // leaves camera null; the toast is the only report.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } catch (RuntimeException ex) {
            Toast.makeText(this, "Camera Failed", Toast.LENGTH_SHORT).show();
        }

        // Without a camera the call goes on without a self view.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFrameRate(15);
            parameters.setPreviewSize(640, 360);
            // A 90-degree turn matches the preview to the portrait lock set in onCreate.
            camera.setDisplayOrientation(90);
        }

        try {
            if (isNetworkAvailable()) {
                setupPlayback();
            } else if (!isNetworkAvailable()) {
                Toast.makeText(this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Exceptions from setupPlayback end up here as a toast instead of a crash, for example
            // the unboxing failure when a MaleShort counter read from Paper is missing and comes
            // back null.
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (camera != null) {
            // Clears the preview callback before release and nulls the field, so a later
            // surfaceCreated opens the camera again rather than reusing a released one.
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
        }
        camera = null;
        // Losing the surface, as when the screen goes away, ends the call screen.
        finish();
    }


    public final void goToWaiting(String msg) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH);
        // Moment until which the waiting screen counts down, 10 s on, stored as a plain
        // yyMMddHHmmss number: ...1255 gives ...1305. WaitingActivity reads it back under "Timer".
        long finalTime = Long.parseLong(sdf.format(new Date(date.getTime() + 10000)));
        Paper.book().write("Timer", finalTime);
        // The chronometer's shown text, such as 01:23, is handed to the waiting screen as the call
        // length.
        String totalTime = (String) callTimer.getText();

        Intent intent = new Intent(VideoPlayActivity.this, WaitingActivity.class);
        intent.putExtra("TotalTime", totalTime);
        intent.putExtra("Reason", msg);
        intent.putExtra("IIDD", callId);
        // CLEAR_TASK with NEW_TASK empties the task, so back cannot return to this call; NEW_TASK
        // is also what lets the application context start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
        getApplicationContext().startActivity(intent);
        CustomIntent.customType(VideoPlayActivity.this, "left-to-right");
    }


    /**
     * Works only with a network up: then a stored "Temp" path starts the timer, preview and video,
     * while a missing path sends the user to the waiting screen with a disconnect reason. Offline
     * it shows a toast and changes nothing.
     */
    public final void setupPlayback() {
        if (isNetworkAvailable()) {
            if (Paper.exist("Temp")) {
                mediaPath = (String) Paper.book().read("Temp");
                surfaceView.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.INVISIBLE);
                callTimer.setVisibility(View.VISIBLE);
                // Setting the base to now makes the timer count from 00:00 at the start of
                // playback.
                callTimer.setBase(SystemClock.elapsedRealtime());
                callTimer.start();

                try {
                    // camera is null when Camera.open failed, and then the video is set up without
                    // a preview.
                    if (camera != null) {
                        camera.setPreviewDisplay(surfaceHolder);
                        camera.startPreview();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                cameraBackButton.setOnClickListener(new VideoPlayRetryClickListener(this));
                cameraFrontButton.setOnClickListener(new CameraSwitchClickListener(this));

                // Records the played path under a key for each caller type. An unrecognised or
                // missing type sets no video URI, but the listeners below are still attached.
                switch (callerType == null ? "" : callerType) {
                    case "FemaleShort":
                        Paper.book().write(mediaPath + "FemaleShort", mediaPath);
                        // The URI is the caller type's prefix resource, then the path, then the
                        // last_part resource: prefix P, path abc and suffix S give PabcS.
                        videoView.setVideoURI(Uri.parse(getString(R.string.female_short) + mediaPath + getString(R.string.last_part)));
                        break;

                    case "MaleShort":
                        // MaleCount, CheckMaleCount and MaleIdAWS are unboxed from Paper, so any
                        // missing key throws here. When MaleCount equals MaleIdAWS, CheckMaleCount
                        // is advanced and MaleCount reset to 0; otherwise the key uses the stored
                        // CheckMaleCount, so path abc with a count of 2 gives abcMaleShort2.
                        int maleCount = (int) Paper.book().read("MaleCount");
                        int checkMaleCount = (int) Paper.book().read("CheckMaleCount");
                        if (maleCount == (int) Paper.book().read("MaleIdAWS")) {
                            Paper.book().write("CheckMaleCount", checkMaleCount + 1);
                            maleCount = 0;
                            Paper.book().write("MaleCount", maleCount);
                            Paper.book().write(mediaPath + "MaleShort" + checkMaleCount + 1, mediaPath);
                        } else
                            Paper.book().write(mediaPath + "MaleShort" + checkMaleCount, mediaPath);

                        videoView.setVideoURI(Uri.parse(getString(R.string.male_short) + mediaPath + getString(R.string.last_part)));
                        break;
                    case "FemaleLong":
                        Paper.book().write(mediaPath + "FemaleLong", mediaPath);
                        videoView.setVideoURI(Uri.parse(getString(R.string.female_long) + mediaPath + getString(R.string.last_part)));
                        break;

                }
                videoView.setOnPreparedListener(new VideoPlayPreparedListener(this));
                videoView.setOnErrorListener(new VideoPlayErrorListener(this));
                videoView.setOnCompletionListener(new BuddyLeftListener(this));
                endCallButton.setOnClickListener(new DisconnectClickListener(this));
                micButton.setOnClickListener(new MicToggleClickListener(this));
            } else {
                goToWaiting("'Sorry Your Call is disconnected'");
            }
        } else {

            Toast.makeText(this, "Please check your Internet Connection and try again..", Toast.LENGTH_SHORT).show();
        }
    }

    public final boolean requestPermission(String permission, int requestCode) {
        boolean requestAgain = androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED;
        if (requestAgain) {
            androidx.core.app.ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode);
        }
        return true;
    }

    /**
     * True when any network whose type name is WIFI or MOBILE, in any case, reports connected;
     * other types such as Ethernet count as offline.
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
