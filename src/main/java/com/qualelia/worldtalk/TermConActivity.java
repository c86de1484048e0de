/*
 * Shows the terms text from a raw resource and returns to MainActivity on back. onCreate caps the
 * font scale, locks the window and wires the back icon. onStart reads the text file again on each
 * start. The icon and the system back key both start MainActivity in a cleared task with a random
 * "TimeKey" extra.
 */
package com.qualelia.worldtalk;

import android.content.Context;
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

public class TermConActivity extends AppCompatActivity {

    public TextView termsText;
    public ImageView backButton;
    /**
     * nextInt(6) + 10 gives 10 to 15, sent as a string extra to MainActivity.
     */
    public final int timeKey = new Random().nextInt(6) + 10;

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        Intent intent = new Intent(TermConActivity.this, MainActivity.class);
        intent.putExtra("TimeKey", String.valueOf(timeKey));
        // CLEAR_TASK replaces this task. NEW_TASK is needed because the start goes through the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        getApplicationContext().startActivity(intent);
        CustomIntent.customType(TermConActivity.this, "right-to-left");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration configuration = this.getResources().getConfiguration();
        if (configuration.fontScale > 0.92) {   // 0.85 small size,  1 normal size,  1.15 big size
            configuration.fontScale = (float) 0.92;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) TermConActivity.this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            TermConActivity.this.getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_termcon);

        termsText = (TextView) findViewById(R.id.njcbchghgyhvgcghjcbdhb);
        backButton = (ImageView) findViewById(R.id.backkk12);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Turning off clicks after the first tap stops a second tap from starting
                // MainActivity again.
                backButton.setClickable(false);
                Intent intent = new Intent(TermConActivity.this, MainActivity.class);
                intent.putExtra("TimeKey", String.valueOf(timeKey));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                getApplicationContext().startActivity(intent);
                CustomIntent.customType(TermConActivity.this, "right-to-left");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        try{
            // The whole file is read in one read() into a buffer sized by available(), then
            // decoded with the platform default charset.
            InputStream inputStream = getResources().openRawResource(R.raw.term);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            termsText.setText(new String(b));
        }
        catch (Exception e)
        {
            // Any failure to open or read the resource shows a fixed message instead of the terms.
            termsText.setText("Error: can't show terms.");
        }
    }
}
