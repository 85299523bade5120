package com.Dranovel.Cleaner.screen.antivirus;

import android.os.Bundle;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;

/** Antivirus. */
public class AntivirusActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
    }
}
