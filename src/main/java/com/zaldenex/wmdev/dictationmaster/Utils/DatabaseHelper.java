/*
 * Owns the SQLite file that holds the dictations and the single settings row, and creates both
 * tables the first time the database is opened at schema version 1. Reads build model objects from
 * cursor columns by position, so the column order in the CREATE statements must match the indexes
 * used. Looking up one dictation scans the full id-sorted list. Callers release the connection
 * through closeDataBase when they are done.
 */
package com.zaldenex.wmdev.dictationmaster.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldenex.wmdev.dictationmaster.Models.DMAppSettings;
import com.zaldenex.wmdev.dictationmaster.Models.DictationMaster;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "dictation_master.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE dictations (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, text TEXT)");
        db.execSQL("CREATE TABLE settings (id INTEGER PRIMARY KEY, pitch INTEGER, speed INTEGER, timer INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<DictationMaster> GetDictationMasterList() {
        List<DictationMaster> dictations = new ArrayList<>();
        // Sorting by id keeps rows in insertion order. Columns 0, 1 and 2 are id, title and text,
        // matching the CREATE statement.
        Cursor cursor = getReadableDatabase().query("dictations", null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            dictations.add(new DictationMaster(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return dictations;
    }

    public DictationMaster GetDictationMaster(int id) {
        // A linear scan over every row; it returns null when no row has the given id.
        for (DictationMaster dictation : GetDictationMasterList()) {
            if (dictation.getID() == id) {
                return dictation;
            }
        }
        return null;
    }

    public void AddDictationMaster(String title, String text) {
        getWritableDatabase().insert("dictations", null, DictationValues(title, text));
    }

    public void UpdateDictationMaster(int id, String title, String text) {
        // The id is passed as a bound argument; an id with no matching row changes nothing.
        getWritableDatabase().update("dictations", DictationValues(title, text), "id = ?", new String[]{String.valueOf(id)});
    }

    private ContentValues DictationValues(String title, String text) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("text", text);
        return values;
    }

    public DMAppSettings GetSettings() {
        // Stays null until a settings row has been saved, which lets callers keep their defaults.
        DMAppSettings appSettings = null;
        Cursor cursor = getReadableDatabase().query("settings", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            // Column 0 is the id, so pitch, speed and timer are read from columns 1 to 3.
            appSettings = new DMAppSettings(cursor.getInt(1), cursor.getInt(2), cursor.getInt(3));
        }
        cursor.close();
        return appSettings;
    }

    // The one settings row has ID 1; the first save creates it.
    public void UpdateSettings(int pitch, int speed, int timer) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("pitch", pitch);
        values.put("speed", speed);
        values.put("timer", timer);
        // On a conflict the existing row with the same id is replaced instead of the insert
        // failing, so repeated saves never add a second row.
        getWritableDatabase().insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void closeDataBase() {
        close();
    }
}
