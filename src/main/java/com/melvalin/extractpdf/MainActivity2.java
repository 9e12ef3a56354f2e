package com.melvalin.extractpdf;

import a.b.k.j;

import android.os.Bundle;

import com.melvalin.combinepdf.R;

public class MainActivity2 extends j {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout resource comes from the combinepdf package's R class.
        setContentView(R.layout.activity_main);
    }
}
