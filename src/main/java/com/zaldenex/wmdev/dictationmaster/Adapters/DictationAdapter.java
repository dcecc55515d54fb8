/*
 * Binds a list of dictations to the platform's built-in two-line list row. Each row shows the
 * dictation's title on the first line and its full text on the second.
 */
package com.zaldenex.wmdev.dictationmaster.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaldenex.wmdev.dictationmaster.Models.DictationMaster;

import java.util.List;

public class DictationAdapter extends ArrayAdapter<DictationMaster> {

    public DictationAdapter(Context context, List<DictationMaster> dictations) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, dictations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and fills text1 from the item's toString, so
        // both text views are then overwritten with the title and the text.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getText());
        return row;
    }
}
