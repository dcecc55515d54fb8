/*
 * Screen with a text box and a Save button. Pressing Save splits the entered text on the system
 * line separator and passes the lines to FileHelper.Save, which overwrites Hello.txt in the app's
 * internal files directory. SaveData instead appends text to meanings.txt under external storage.
 */
package com.zaldenex.wmdev.dictationmaster;

import IOUtils.FileHelper;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddTextData extends AppCompatActivity  {

    /**
     * The leading slash does no harm, because new File(parent, child) appends it to the parent
     * path, giving filesDir/Hello.txt.
     */
    private String sFileName = "/Hello.txt";
    public String sPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private Button buttonSave;
    private EditText txtDataInput;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text_data);
        buttonSave = findViewById(R.id.button_Save);
        txtDataInput = findViewById(R.id.txt_userInput);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveButton(view);
            }
        });
    }

    private void SaveButton(View view)
    {
        // Only the external storage root named by sPath is created here; the file itself is
        // written under getFilesDir(), not under sPath.
        File baseDir = new File(sPath);
        if(!baseDir.exists()){
            baseDir.mkdirs();
        }
        File fullPathName = new File(getFilesDir(), sFileName);
        // String.split takes a regex, and on Android the separator is "\n", so "a\nb" becomes
        // {"a","b"}; split also drops trailing empty lines.
        FileHelper.Save(fullPathName, String.valueOf(txtDataInput.getText()).split(System.getProperty("line.separator")));
    }

    private void SaveData(String data)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
        String currentDate = sdf.format(new Date()) + ".txt";

        try {
            final File root = new File(Environment.getExternalStorageDirectory() + File.separator + "Music_Folder", "Report Files");
            if (!root.exists()) {
                root.mkdirs();
            }
            final File file = new File(root, "meanings.txt");
            // The file is opened in append mode and closed by try-with-resources; each call adds
            // the data plus two newlines, leaving a blank line between entries.
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.append(data + "\n\n");
                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
