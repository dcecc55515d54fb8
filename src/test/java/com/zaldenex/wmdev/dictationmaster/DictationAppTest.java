/*
 * Robolectric tests that drive the app's screens end to end against the real SQLite helper in the
 * test application's context. They check that the launcher's menu reaches every screen, that
 * adding and editing a dictation through the list changes only the chosen row, and that settings
 * saved on the settings screen set the speech pitch, rate and countdown. They also check that the
 * text screen writes its lines to a file through FileHelper. The settings test assumes the
 * database has no settings row when it starts.
 */
package com.zaldenex.wmdev.dictationmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldenex.wmdev.dictationmaster.Utils.AppConstants;
import com.zaldenex.wmdev.dictationmaster.Utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import IOUtils.FileHelper;

@RunWith(RobolectricTestRunner.class)
public class DictationAppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built for each test instance, so every test works through the same application database file
     * that the activities open.
     */
    private final DatabaseHelper databaseHelper = new DatabaseHelper(context);

    @Test
    public void launcherMenuOpensEveryScreen() {
        // The launcher intent carries no dictationId, so MainActivity opens in its prompt-only
        // state with no speech engine.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] items = {R.id.menu_dictation_list, R.id.menu_new_dictation, R.id.menu_add_text, R.id.menu_settings, R.id.menu_about};
        List<Class<? extends Activity>> screens = Arrays.asList(DictationList.class, create_dictation.class, AddTextData.class, DmSettings.class, AboutUs.class);
        for (int i = 0; i < items.length; i++) {
            // Each click should start exactly one activity. getNextStartedActivity takes that
            // intent, which is then used to build the target screen and prove it starts.
            shadowOf(main).clickMenuItem(items[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), intent.getComponent().getClassName());
            Robolectric.buildActivity(screens.get(i), intent).setup();
        }
    }

    @Test
    public void newDictationIsListedAndALongPressEditsThatRowOnly() {
        // Adding First directly makes the dictation saved through the form the second row, at
        // position 1.
        databaseHelper.AddDictationMaster("First", "one");
        Activity create = Robolectric.buildActivity(create_dictation.class).setup().get();
        create.<TextView>findViewById(R.id.txt_title).setText("Second");
        create.<TextView>findViewById(R.id.txt_text).setText("two");
        create.findViewById(R.id.btn_save).performClick();
        assertTrue(create.isFinishing());
        ActivityController<DictationList> list = Robolectric.buildActivity(DictationList.class).setup();
        ListView listView = list.get().findViewById(R.id.customList);
        // The long press on position 1 should open the editor for Second; the assertions that
        // follow check that only that row changed.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 1, 1);
        create = Robolectric.buildActivity(create_dictation.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        assertEquals("two", create.<TextView>findViewById(R.id.txt_text).getText().toString());
        create.<TextView>findViewById(R.id.txt_text).setText("two three");
        create.findViewById(R.id.btn_save).performClick();
        // Cycles the list through stop and restart so that it shows the saved edit before its rows
        // are read.
        list.pause().stop().restart().start().resume();
        assertEquals("First: one", Row(list.get(), 0));
        assertEquals("Second: two three", Row(list.get(), 1));
    }

    @Test
    public void settingsSavedInDmSettingsAreWhatATapOnARowPlays() {
        assertNull(databaseHelper.GetSettings());
        databaseHelper.UpdateSettings(15, 8, 3000);
        Activity settings = Robolectric.buildActivity(DmSettings.class).setup().get();
        SeekBar timer = settings.findViewById(R.id.seek_bar_time);
        // 3000 ms appears as progress 3 in seconds, and opening the screen has also copied the
        // value into AppConstants.
        assertEquals(3, timer.getProgress());
        assertEquals(3000, AppConstants.TIME_MILLISECONDS);
        timer.setProgress(2);
        assertEquals("Writing counter (2) seconds", settings.<TextView>findViewById(R.id.txt_time_setup).getText());
        settings.<SeekBar>findViewById(R.id.seek_bar_pitch).setProgress(5);
        settings.findViewById(R.id.btnSaveSettings).performClick();
        // Confirms the save dialog, then idles the main looper so the posted save and finish run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());

        // The leading space and the newline test the trim and split: the words should be one, two
        // and three.
        databaseHelper.AddDictationMaster("Numbers", " one two\nthree");
        Activity list = Robolectric.buildActivity(DictationList.class).setup().get();
        ListView listView = list.findViewById(R.id.customList);
        listView.getOnItemClickListener().onItemClick(listView, null, 0, 0);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextToSpeech textToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not call back by itself, so the test reports a successful init
        // manually.
        shadowOf(textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle params = ReflectionHelpers.getField(textToSpeech, "mParams");
        // Pitch 5 and speed 8 become 0.5 and 0.8, which the engine keeps as hundredths, giving 50
        // and 80.
        assertEquals("50 80", params.getInt("pitch") + " " + params.getInt("rate"));
        // The timer was saved as 2 seconds, so the first tick shows 2.
        assertEquals("Write it: 2 seconds left", main.<TextView>findViewById(R.id.txt_counter).getText());
        // After 2 seconds the first countdown finishes and the second word is spoken; the third
        // word has not been reached yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[one, two]", shadowOf(textToSpeech).getSpokenTextList().toString());
    }

    @Test
    public void addTextWritesTheLinesToHelloTxtWithFileHelper() {
        Activity addText = Robolectric.buildActivity(AddTextData.class).setup().get();
        // The empty middle line must come back as an empty string, not be dropped.
        addText.<TextView>findViewById(R.id.txt_userInput).setText("first line\n\nthird line");
        addText.findViewById(R.id.button_Save).performClick();
        assertArrayEquals(new String[]{"first line", "", "third line"}, FileHelper.Load(new File(context.getFilesDir(), "Hello.txt")));
        assertTrue(FileHelper.generateUniqueFileName().matches("wmdev_[^ :]+_\\d+"));
        File missing = new File(context.getFilesDir(), "no/such.txt");
        // Saving under a directory that does not exist writes nothing, so the load returns null.
        FileHelper.Save(missing, new String[]{"x"});
        assertNull(FileHelper.Load(missing));
    }

    /**
     * Renders one list row through the adapter and joins its title and text with ": ", so each row
     * compares as a single string.
     */
    private static String Row(Activity list, int position) {
        ListView listView = list.findViewById(R.id.customList);
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + ": " + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }
}
