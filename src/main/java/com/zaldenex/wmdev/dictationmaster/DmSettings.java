/*
 * Settings screen for pitch, speed and a countdown in seconds, each held by a SeekBar. On creation
 * the stored settings are read from DatabaseHelper into the bars and copied into the AppConstants
 * globals. Pressing Save writes the bar values back, with the countdown converted to milliseconds,
 * then closes the database and shows a dialog whose OK button closes the screen. Saving leaves
 * AppConstants unchanged, and the dialog tells the user to restart the dictation.
 */
package com.zaldenex.wmdev.dictationmaster;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldenex.wmdev.dictationmaster.AdUtils.AdMobUtils;
import com.zaldenex.wmdev.dictationmaster.Models.DMAppSettings;
import com.zaldenex.wmdev.dictationmaster.Utils.AppConstants;
import com.zaldenex.wmdev.dictationmaster.Utils.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class DmSettings extends AppCompatActivity {
    private DatabaseHelper dbHelper = null;

    private TextView tvTime;
    private Button btnSaveSetting ;
    private SeekBar mSeekBarTimer;
    private SeekBar mSeekBarPitch;
    private SeekBar mSeekBarSpeed;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dm_settings);

        dbHelper = new DatabaseHelper(this);

        tvTime = findViewById(R.id.txt_time_setup);

        btnSaveSetting = findViewById(R.id.btnSaveSettings);

        mSeekBarPitch = findViewById(R.id.seek_bar_pitch);
        mSeekBarSpeed = findViewById(R.id.seek_bar_speed);
        mSeekBarTimer = findViewById(R.id.seek_bar_time);

        // Registered before LoadPreSettings, so that setting the loaded timer value can update the
        // seconds label.
        mSeekBarTimer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
                tvTime.setText(String.format("Writing counter (%s) seconds", progress));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        InitAd();

        LoadPreSettings();

        btnSaveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveSettings(view);
            }

            private void SaveSettings(View v){
                // The bar counts seconds and the database stores milliseconds, so progress 5 is
                // saved as 5000.
                int timer = mSeekBarTimer.getProgress()*1000;
                int pitch = mSeekBarPitch.getProgress();
                int speed = mSeekBarSpeed.getProgress();
                dbHelper.UpdateSettings(pitch, speed, timer);
                // The helper is closed once the update is written; this activity reads it again
                // only in onCreate, through LoadPreSettings.
                dbHelper.closeDataBase();
                AlertDialog.Builder builder = new AlertDialog.Builder(DmSettings.this);

                builder.setTitle("Setting Changed");
                builder.setMessage("To Impact the setting, you have to restart diction from the list and play it again");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK closes the settings screen as well as the dialog.
                        DmSettings.this.finish();
                        dialog.dismiss();
                    }
                });

                builder.show();
            }
        });

    }
    private void LoadPreSettings(){

        DMAppSettings appSettings = dbHelper.GetSettings();
        // With no stored settings row, the bars keep their layout defaults and AppConstants keeps
        // its current values.
        if(appSettings!=null){
            mSeekBarPitch.setProgress(appSettings.getPitch());
            mSeekBarSpeed.setProgress(appSettings.getSpeed());
            // Integer division converts back to whole seconds: 5000 ms shows as 5, and 2500 ms
            // would show as 2.
            mSeekBarTimer.setProgress(appSettings.getCountDownTimeMiliseconds()/1000);

            // MainActivity copies the stored settings into these globals too, on loading a dictation.
            AppConstants.PITCH = appSettings.getPitch();
            AppConstants.SPEED = appSettings.getSpeed();
            AppConstants.TIME_MILLISECONDS =  appSettings.getCountDownTimeMiliseconds();
        }

    }
    private void  InitAd(){
        mAdView = findViewById(R.id.adView);
        MobileAds.initialize(this, AdMobUtils.ADMOB_APP_ID);
        AdRequest adRequest = AdMobUtils.GetAdRequestInstance();
        mAdView.loadAd(adRequest);
    }
    /**
     * Multiplies seconds by 1000, the same conversion SaveSettings applies inline, so 3 becomes
     * 3000.
     */
    public  int toTimer(int seconds){
        return seconds * 1000;
    }
}
