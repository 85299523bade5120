package com.Dranovel.Cleaner.screen.cleanNotification;

import android.os.Bundle;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;

/** The list of cleaned notifications. */
public class NotificationCleanActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
    }
}
