package com.Dranovel.Cleaner.screen.appManager;

import android.os.Bundle;
import android.os.Handler;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;
import app.base.appmanager.AppListRunnable;

/** App manager: uninstall apps. */
public class AppManagerActivity extends BaseActivity {
    public Handler handler = new Handler();
    public AppListRunnable listRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
    }
}
