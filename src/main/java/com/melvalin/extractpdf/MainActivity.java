/*
 * Launcher screen that only sets the activity_main layout; the launcher test starts it from the
 * package's launch intent.
 */
package com.melvalin.extractpdf;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.melvalin.combinepdf.R;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout resource comes from the combinepdf package's R class.
        setContentView(R.layout.activity_main);
    }
}
