/*
 * Plays one dictation aloud. It reads a dictation id from the launching intent, loads that
 * dictation's text and the saved speech settings from the database, and speaks the words one at a
 * time. Each spoken word starts a countdown, and the countdown's finish speaks the next word, so
 * the words advance through a chain of timers rather than a loop. Speech begins only after the
 * TextToSpeech engine reports a successful init. The options menu opens the other screens, and
 * onDestroy stops the timer and the engine.
 */
package com.zaldenex.wmdev.dictationmaster;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zaldenex.wmdev.dictationmaster.Models.DMAppSettings;
import com.zaldenex.wmdev.dictationmaster.Models.DictationMaster;
import com.zaldenex.wmdev.dictationmaster.Utils.AppConstants;
import com.zaldenex.wmdev.dictationmaster.Utils.DatabaseHelper;

public class MainActivity extends AppCompatActivity {
    private TextView tvTitle;
    private TextView tvWord;
    private TextView tvCounter;

    private TextToSpeech textToSpeech;
    private CountDownTimer writingTimer;
    private String[] words;
    private int wordIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvTitle = findViewById(R.id.txt_title);
        tvWord = findViewById(R.id.txt_word);
        tvCounter = findViewById(R.id.txt_counter);

        // An id of -1 means the activity was started without a chosen dictation, for example from
        // the launcher. In that case only a prompt is shown and no speech engine or timer is
        // created.
        int dictationId = getIntent().getIntExtra("dictationId", -1);
        if (dictationId == -1) {
            tvTitle.setText("Pick a dictation from the list");
        } else {
            LoadDictation(dictationId);
        }
    }

    private void LoadDictation(int dictationId) {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        DictationMaster dictation = databaseHelper.GetDictationMaster(dictationId);
        DMAppSettings appSettings = databaseHelper.GetSettings();
        databaseHelper.closeDataBase();
        // With no saved settings row, the values already in AppConstants stay in use: 10, 10 and
        // 5000 unless changed elsewhere.
        if (appSettings != null) {
            AppConstants.PITCH = appSettings.getPitch();
            AppConstants.SPEED = appSettings.getSpeed();
            AppConstants.TIME_MILLISECONDS = appSettings.getCountDownTimeMiliseconds();
        }

        tvTitle.setText(dictation.getTitle());
        // Trimming first stops a leading space from producing an empty first word, so " one
        // two\nthree" splits into one, two and three.
        words = dictation.getText().trim().split("\\s+");
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Settings are stored in tenths, so a saved pitch of 15 becomes 1.5 and a
                    // speed of 8 becomes 0.8.
                    textToSpeech.setPitch(AppConstants.PITCH / 10f);
                    textToSpeech.setSpeechRate(AppConstants.SPEED / 10f);
                    SpeakNextWord();
                }
            }
        });
    }

    private void SpeakNextWord() {
        // Ends the chain after the last word; no further timer is started.
        if (wordIndex >= words.length) {
            return;
        }
        String word = words[wordIndex++];
        tvWord.setText(word);
        // QUEUE_FLUSH drops anything still queued, and the word itself serves as the utterance id.
        textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, word);
        writingTimer = new CountDownTimer(AppConstants.TIME_MILLISECONDS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds: 1999 ms shows 2 and 1000
                // ms shows 1.
                tvCounter.setText(String.format("Write it: %s seconds left", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                tvCounter.setText("");
                SpeakNextWord();
            }
        }.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // items and screens are parallel arrays, so the menu id at index i opens the activity at
        // index i. Both arrays must keep the same order and length.
        int[] items = {R.id.menu_dictation_list, R.id.menu_new_dictation, R.id.menu_add_text, R.id.menu_settings, R.id.menu_about};
        Class<?>[] screens = {DictationList.class, create_dictation.class, AddTextData.class, DmSettings.class, AboutUs.class};
        for (int i = 0; i < items.length; i++) {
            if (item.getItemId() == items[i]) {
                startActivity(new Intent(this, screens[i]));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Both fields stay null when no dictation was loaded.
        if (writingTimer != null) {
            writingTimer.cancel();
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
