package com.Dranovel.Cleaner.screen.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;

/** Settings. */
public class SettingActivity extends BaseActivity {
    public ImageView imBack;
    public SwitchCompat swBatterySave;
    public SwitchCompat swCpuCooler;
    public SwitchCompat swInstall;
    public SwitchCompat swNotificationToggle;
    public SwitchCompat swPhoneBoost;
    public SwitchCompat swProtectRealTime;
    public SwitchCompat swUninstall;
    public TextView tvTimeDnd;
    public TextView tvTimeRemind;
    public TextView tvToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    public void click(View view) {
    }
}
