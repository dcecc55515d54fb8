/*
 * Shows a static about screen by inflating activity_about_us; it holds no state or other
 * behaviour.
 */
package com.zaldenex.wmdev.dictationmaster;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
