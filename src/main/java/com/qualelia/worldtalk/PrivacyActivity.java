/*
 * Shows the text of the raw pravicy resource on a portrait, screenshot-blocked screen and reloads
 * it on each onStart. The back key and the back image both return to MainActivity in a new task,
 * passing timeKey, with a right-to-left transition.
 */
package com.qualelia.worldtalk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.util.Random;
import maes.tech.intentanim.CustomIntent;

@SuppressWarnings("deprecation")
public class PrivacyActivity extends AppCompatActivity {

    public TextView privacyText;
    /**
     * Always between 10 and 15: nextInt(6) gives 0 to 5, plus 10.
     */
    public final int timeKey = new Random().nextInt(6) + 10;

    /**
     * The back key first calls BackPressHandler.handle(), which the back image does not; NEW_TASK
     * is needed because the application context starts the intent.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        Intent intent = new Intent(PrivacyActivity.this, MainActivity.class);
        intent.putExtra("TimeKey", String.valueOf(timeKey));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        getApplicationContext().startActivity(intent);
        CustomIntent.customType(PrivacyActivity.this, "right-to-left");
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Configuration configuration = getResources().getConfiguration();
        // Caps the font scale at 0.92 and recomputes scaledDensity to match.
        if (configuration.fontScale > 0.92) {
            configuration.fontScale = (float) 0.92;
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);

        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_privacy);

        privacyText = findViewById(R.id.njcbchhvgygcghjcbdhb);
        // A local rather than a field; the click listener captures it, which is allowed because it
        // is never reassigned.
        ImageView backButton = findViewById(R.id.backkk123);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a second tap cannot start MainActivity twice.
                backButton.setClickable(false);
                Intent intent = new Intent(PrivacyActivity.this, MainActivity.class);
                intent.putExtra("TimeKey", String.valueOf(timeKey));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                getApplicationContext().startActivity(intent);
                CustomIntent.customType(PrivacyActivity.this, "right-to-left");
            }
        });
    }

    /**
     * Reads the whole resource into a buffer sized by available(), closes the stream and decodes
     * the bytes with the platform default charset; any exception shows the error text instead.
     */
    public void onStart() {
        super.onStart();
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.pravicy);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String text = new String(buffer);
            privacyText.setText(text);
        } catch (Exception e) {
            privacyText.setText("Error: can't show terms.");
        }
    }
}
