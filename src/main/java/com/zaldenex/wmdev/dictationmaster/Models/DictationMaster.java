/*
 * Immutable value for one dictation row: its database id, its title and the text whose
 * whitespace-separated words are spoken.
 */
package com.zaldenex.wmdev.dictationmaster.Models;

public class DictationMaster {
    private int ID;
    private String title;
    private String text;

    public DictationMaster(int ID, String title, String text) {
        this.ID = ID;
        this.title = title;
        this.text = text;
    }

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
