package com.qualelia.worldtalk;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.RandomTimeRunnable;

/**
 * The launcher screen. It shows the start layout briefly, then RandomTimeRunnable opens
 * MainActivity with its "TimeKey".
 */
public class HomeActivity extends AppCompatActivity {

    /** How long the start screen stays before MainActivity opens. */
    public static final int START_DELAY_MS = 1500;

    public Handler startHandler;
    public Runnable startRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        startHandler = new Handler();
        startRunnable = new RandomTimeRunnable(this);
        startHandler.postDelayed(startRunnable, START_DELAY_MS);
    }

    @Override
    public void onDestroy() {
        startHandler.removeCallbacks(startRunnable);
        super.onDestroy();
    }
}
