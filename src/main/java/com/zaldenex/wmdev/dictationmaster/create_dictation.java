/*
 * A form for writing a new dictation or editing an existing one. The id in the launching intent
 * selects the mode: -1 starts a blank form that inserts a row on save, and any other id pre-fills
 * the title and text from that row and updates it on save. One DatabaseHelper is opened in
 * onCreate and closed during the save, just before the activity finishes.
 */
package com.zaldenex.wmdev.dictationmaster;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zaldenex.wmdev.dictationmaster.Models.DictationMaster;
import com.zaldenex.wmdev.dictationmaster.Utils.DatabaseHelper;

// Edits the "dictationId" row, or writes a new one.
public class create_dictation extends AppCompatActivity {
    private DatabaseHelper databaseHelper;
    private EditText txtTitle;
    private EditText txtText;
    private Button btnSave;
    private int dictationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_dictation);
        databaseHelper = new DatabaseHelper(this);
        txtTitle = findViewById(R.id.txt_title);
        txtText = findViewById(R.id.txt_text);
        btnSave = findViewById(R.id.btn_save);

        // Kept in a field because SaveDictation uses it later to choose between insert and update.
        dictationId = getIntent().getIntExtra("dictationId", -1);
        if (dictationId != -1) {
            DictationMaster dictation = databaseHelper.GetDictationMaster(dictationId);
            txtTitle.setText(dictation.getTitle());
            txtText.setText(dictation.getText());
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveDictation(view);
            }
        });
    }

    private void SaveDictation(View view) {
        // String.valueOf turns each Editable into a plain String, and empty fields are saved as
        // empty strings.
        String title = String.valueOf(txtTitle.getText());
        String text = String.valueOf(txtText.getText());
        if (dictationId == -1) {
            databaseHelper.AddDictationMaster(title, text);
        } else {
            databaseHelper.UpdateDictationMaster(dictationId, title, text);
        }
        // Closes the helper before finishing, since this activity does not use it after a save.
        databaseHelper.closeDataBase();
        finish();
    }
}
