/*
 * Shows the banner layout for half a second, then picks the next screen from an int stored under
 * "banali" in the private "fileAnun" preferences. On the first launch the key is missing, so the
 * help settings screen opens and the stored value becomes 1. Every later launch then goes to
 * MainActivity.
 */
package com.fentatra.boyorgirl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.fentatra.boyorgirl.HelpSettings.HelpSettingsActivity;

public class BannerActivity extends AppCompatActivity {
    /**
     * Value read from "banali" when the timer ends: 0 routes to help settings and 1 to the main
     * screen.
     */
    private int helpSettings_Or_Main;
    private SharedPreferences sharedPreferences;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        sharedPreferences = getSharedPreferences("fileAnun", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        int bannerTime = 500;

        // With the interval equal to the length, only onFinish does the work, about 500 ms after
        // start; onTick is left empty.
        countDownTimer = new CountDownTimer(bannerTime, bannerTime) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // A missing key reads as the default 0, which is what sends a first launch to help
                // settings.
                helpSettings_Or_Main = sharedPreferences.getInt("banali", 0);
                if (helpSettings_Or_Main == 0) {
                    try {
                        Intent intent = new Intent(BannerActivity.this, HelpSettingsActivity.class);
                        startActivity(intent);
                        finish();
                        // Storing 1 only after the help screen starts makes later launches skip
                        // it; a value other than 0 or 1 opens nothing and leaves the banner
                        // showing.
                        editor.putInt("banali", 1);
                        editor.apply();
                    }catch (Exception e){
                    }
                } else if (helpSettings_Or_Main == 1) {
                    try {
                        Intent intent = new Intent(BannerActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }catch (Exception e){
                    }
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled when the banner closes early, such as by back, so no next screen opens after it.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
