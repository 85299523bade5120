package com.Dranovel.Cleaner.screen.smartCharger;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;

/** Smart charger settings. */
public class SmartChargerActivity extends BaseActivity {
    public ImageView imBack;
    public View llContent;
    public View llSettingsCharger;
    public View llSplashCharger;
    public SwitchCompat swBluetooth;
    public SwitchCompat swBrightness;
    public SwitchCompat swChargingFinish;
    public SwitchCompat swOnOff;
    public SwitchCompat swSynchronized;
    public SwitchCompat swWifi;
    public TextView tvStatusBluetooth;
    public TextView tvStatusBrightness;
    public TextView tvStatusSync;
    public TextView tvStatusWifi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charger);
        ButterKnife.bind(this);
    }

    public void click(View view) {
    }
}
