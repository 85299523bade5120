/*
 * Each of six switches mirrors one stored boolean flag. The flags are restored before any listener
 * is attached, so restoring does not write them back. After that, every toggle stores its flag and
 * calls updateViews. updateViews picks the splash or the settings panel from the stored on flag
 * and writes on or off beside four of the switches. The splash's turn-on button goes through
 * swOnOff, so the same listener path stores the flag and swaps the panels.
 */
package com.Dranovel.Cleaner.screen.smartCharger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;
import cleaner.app.common.utils.PreferenceUtils;

/**
 * Smart charger settings. Each switch stores its "recharger …" flag; the Wi-Fi, Bluetooth, sync
 * and brightness keys are the ones PowerSaveTask reads.
 */
public class SmartChargerActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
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
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.smart_charge);
        findViewById(R.id.id_menu_toolbar).setVisibility(View.VISIBLE);
        // setChecked runs here before the listeners are set, so no onCheckedChanged fires while
        // restoring.
        swOnOff.setChecked(PreferenceUtils.getFlag("recharger on"));
        swChargingFinish.setChecked(PreferenceUtils.getFlag("recharger charging finish"));
        swWifi.setChecked(PreferenceUtils.getFlag("recharger wifi"));
        swBluetooth.setChecked(PreferenceUtils.getFlag("recharger bluetooth"));
        // The key is used exactly as spelled, and onCheckedChanged writes the same literal.
        swSynchronized.setChecked(PreferenceUtils.getFlag("recharger syncchonized"));
        swBrightness.setChecked(PreferenceUtils.getFlag("recharger brightness"));
        // The binding sets no listener on the switches, so they are wired here.
        swOnOff.setOnCheckedChangeListener(this);
        swChargingFinish.setOnCheckedChangeListener(this);
        swWifi.setOnCheckedChangeListener(this);
        swBluetooth.setOnCheckedChangeListener(this);
        swSynchronized.setOnCheckedChangeListener(this);
        swBrightness.setOnCheckedChangeListener(this);
        // No listener fired while the flags were restored, so the first render is done explicitly.
        updateViews();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A button id with no case stores nothing, but the views are still refreshed.
        switch (button.getId()) {
            case R.id.sw_onoff:
                PreferenceUtils.setFlag("recharger on", isChecked);
                break;
            case R.id.sw_charging_finish:
                PreferenceUtils.setFlag("recharger charging finish", isChecked);
                break;
            case R.id.sw_wifi:
                PreferenceUtils.setFlag("recharger wifi", isChecked);
                break;
            case R.id.sw_bluetooth:
                PreferenceUtils.setFlag("recharger bluetooth", isChecked);
                break;
            case R.id.sw_synchronized:
                PreferenceUtils.setFlag("recharger syncchonized", isChecked);
                break;
            case R.id.sw_brightness:
                PreferenceUtils.setFlag("recharger brightness", isChecked);
                break;
        }
        // The flag is stored first, so updateViews reads the new on state.
        updateViews();
    }

    /** Splash while smart charging is off, settings while on; each status says on or off. */
    public void updateViews() {
        boolean on = PreferenceUtils.getFlag("recharger on");
        // The panel choice comes from the stored flag, while the status texts below come from the
        // switches' current states.
        llSplashCharger.setVisibility(on ? View.GONE : View.VISIBLE);
        llSettingsCharger.setVisibility(on ? View.VISIBLE : View.GONE);
        tvStatusWifi.setText(swWifi.isChecked() ? R.string.status_on : R.string.status_off);
        tvStatusBluetooth.setText(swBluetooth.isChecked() ? R.string.status_on : R.string.status_off);
        tvStatusSync.setText(swSynchronized.isChecked() ? R.string.status_on : R.string.status_off);
        tvStatusBrightness.setText(swBrightness.isChecked() ? R.string.status_on : R.string.status_off);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.ic_close:
                finish();
                break;
            case R.id.tv_turn_on:
                // The splash shows only while swOnOff is off, so this fires its listener.
                swOnOff.setChecked(true);
                break;
            case R.id.id_menu_toolbar:
                // The toolbar menu opens the charging screen.
                startActivity(new Intent(this, SmartChargerBoostActivity.class));
                break;
        }
    }
}
