/*
 * Shows the signed-in user's profile and their saved ring, vibrate and call toggles, then sends
 * the user back to MainActivity in a fresh task. onCreate caps the font scale, locks the window
 * and binds the views. If Wi-Fi or mobile data is connected, it reads this device's "User" record
 * from Firebase once. When that record exists and Paper holds a "Name", the views are filled
 * mostly from Paper values, with only Gender taken from the database snapshot.
 */
package com.qualelia.worldtalk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.haipq.android.flagkit.FlagImageView;
import com.neovisionaries.i18n.CountryCode;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.listeners.SignOutClickListener;
import app.listeners.RingToggleListener;
import app.listeners.VibrationToggleListener;
import app.listeners.CallToggleListener;
import app.listeners.ProfileBackClickListener;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.List;
import java.util.Random;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import maes.tech.intentanim.CustomIntent;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public class ProfileActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public CircleImageView profileImage;
    public TextView countryText,emailText,nameText,genderText;
    public SwitchCompat ringSwitch,vibrateSwitch,callSwitch;
    public ProgressBar progressBar;
    public LinearLayout contentLayout;
    public ImageView backButton,signOutButton;
    public GoogleSignInClient signInClient;
    public FlagImageView countryFlag;
    public String deviceId,userName,photoUrl,ringSetting,vibrateSetting,
            callSetting,userEmail,userCountry,gender;
    /**
     * Random from 10 to 15: nextInt(6) gives 0..5, plus 10. It is sent to MainActivity as the
     * string extra "TimeKey".
     */
    public final int timeKey = new Random().nextInt(6) + 10;


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
        intent.putExtra("TimeKey", String.valueOf(timeKey));
        // CLEAR_TASK drops this activity's task. NEW_TASK is required because the launch below
        // uses the application context, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        getApplicationContext().startActivity(intent);
        CustomIntent.customType(ProfileActivity.this, "right-to-left");
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration configuration = this.getResources().getConfiguration();
        // Any larger system font scale is capped at 0.92, so 1.15 becomes 0.92; smaller scales are
        // left alone.
        if (configuration.fontScale > 0.92) {   // 0.85 small size,  1 normal size,  1.15 big size
            configuration.fontScale = (float) 0.92;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) ProfileActivity.this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            // scaledDensity must follow the capped scale, otherwise sp text would still use the
            // old value. For example, density 2.0 gives 0.92 × 2.0 = 1.84.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            ProfileActivity.this.getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_SECURE keeps the window out of screenshots and recent-apps previews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_profile);

        // Paper must be initialised before Paper.book() is read in the Firebase callback.
        Paper.init(getApplicationContext());

        // The ANDROID_ID string is the key of this device's node under "User" in the database.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        profileImage = (CircleImageView) findViewById(R.id.profileimg);
        countryText  = (TextView) findViewById(R.id.nfgfbgfgj);
        emailText  = (TextView) findViewById(R.id.ffnnfnfnf);
        nameText  = (TextView) findViewById(R.id.dbdbdhjvb);
        ringSwitch = (SwitchCompat) findViewById(R.id.hghgnhj);
        vibrateSwitch = (SwitchCompat) findViewById(R.id.hghgnhjgfgh);
        progressBar = findViewById(R.id.njbhvgccf);
        contentLayout = findViewById(R.id.nhvhvgcgcgc);
        backButton = findViewById(R.id.jbhvgcgcfx);
        signOutButton = findViewById(R.id.njbhhvhvg);
        genderText = findViewById(R.id.bgbgbgbgbgll);
        countryFlag = (FlagImageView) findViewById(R.id.flag2);
        callSwitch = (SwitchCompat) findViewById(R.id.hghgnhjghjgfgh);

        signOutButton.setOnClickListener(new SignOutClickListener(this));

        boolean isConnect = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device counts as online if any network entry whose type name is WIFI or MOBILE
        // reports isConnected(); any other network type is ignored.
        NetworkInfo networkInfoArray[] = connectivityManager.getAllNetworkInfo();
        boolean wifi = false;
        boolean mobile = false;
        for (NetworkInfo networkInfo:networkInfoArray) {
            if(networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if(networkInfo.isConnected()) { wifi = true; }
            if(networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if(networkInfo.isConnected()) { mobile = true; }
        }
        if(wifi || mobile){ isConnect = true; }

        if(isConnect){

            // A single-value listener reads the node once and does not keep watching for later
            // changes.
            FirebaseDatabase.getInstance().getReference().child("User").child(deviceId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Both a remote record and a locally stored "Name" are needed. Otherwise the
                    // content stays hidden and only a sign-in toast is shown.
                    if (snapshot.exists() && Paper.book().exist("Name")) {

                        if(snapshot.child("Gender").exists()){
                            gender = snapshot.child("Gender").getValue().toString();
                            genderText.setText(gender);
                        }
                        // All of these values come from Paper local storage, not from the
                        // snapshot. Each is used below as a string.
                        photoUrl = Paper.book().read("Photo");
                        userName = Paper.book().read("Name");
                        userEmail = Paper.book().read("Email");
                        userCountry = Paper.book().read("Country");
                        ringSetting = Paper.book().read("Ring");
                        vibrateSetting = Paper.book().read("Vib");
                        callSetting = Paper.book().read("Call");
                        nameText.setText(userName);
                        emailText.setText(userEmail);
                        countryText.setText(userCountry);
                        // The image is loaded only when the stored photo is not the literal text
                        // "null".
                        if(!photoUrl.equals("null")){
                            RequestManager requestManager = Glide.with(getApplicationContext());
                            requestManager
                                    .load(photoUrl).into(profileImage);
                        }
                        if(CountryCode.values() != null){
                            // The flag code is the enum name of the first CountryCode that matches
                            // the stored country name.
                            List<CountryCode> countryCodes =
                                    CountryCode.findByName(userCountry);
                            String name = countryCodes.get(0).name();
                            countryFlag.setCountryCode(name);
                        }
                        // A switch is on only when its stored value is exactly "On"; any other
                        // text leaves it off.
                        ringSwitch.setChecked(ringSetting.equals("On"));
                        vibrateSwitch.setChecked(vibrateSetting.equals("On"));
                        callSwitch.setChecked(callSetting.equals("On"));
                        // Listeners are attached after setChecked, so restoring the saved state
                        // above does not trigger them.
                        vibrateSwitch.setOnCheckedChangeListener(VibrationToggleListener.INSTANCE);
                        callSwitch.setOnCheckedChangeListener(CallToggleListener.INSTANCE);
                        ringSwitch.setOnCheckedChangeListener(RingToggleListener.INSTANCE);
                        // The spinner is swapped for the content only after every view has been
                        // filled.
                        progressBar.setVisibility(View.INVISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(ProfileActivity.this, "Please sign in with your gmail account!", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        } else {
            // Offline, the spinner stays showing and the content stays hidden until the activity
            // is opened again.
            progressBar.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
            Toast.makeText(ProfileActivity.this, "Please check your internet connection!!", Toast.LENGTH_SHORT).show();
        }

        // Set after the connectivity branch, so the back button works whether or not the profile
        // loaded.
        backButton.setOnClickListener(new ProfileBackClickListener(this));
    }

}
