package com.Dranovel.Cleaner.lock.activities.main;

import android.os.Bundle;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;

/** The app-lock screen. */
public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
    }
}
