/*
 * Starts two tasks at once. BatteryStatusTask delivers the "level" reading to PinChargerView. When
 * PowerSaveTask finishes, its callback opens the result screen for SMART_CHARGE and then closes
 * this screen. The toolbar menu returns to the smart charger settings.
 */
package com.Dranovel.Cleaner.screen.smartCharger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.widget.PinChargerView;

import app.base.BaseActivity;
import app.cleaner.core.feature.model.FeatureType;
import app.memory.task.BatteryStatusTask;
import app.memory.task.PowerSaveTask;

/** Smart charging in progress: shows the level, runs PowerSaveTask, then the result screen. */
public class SmartChargerBoostActivity extends BaseActivity {
    public ImageView imBackToolbar;
    public ImageView imMenuToolbar;
    public PinChargerView mPinChargerView;
    public TextView tvTitleToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charger_boost);
        ButterKnife.bind(this);
        tvTitleToolbar.setText(R.string.smart_charge);
        imMenuToolbar.setVisibility(View.VISIBLE);
        // setLevel clamps the reported value to 0..100 before drawing.
        new BatteryStatusTask(this, "level", value -> mPinChargerView.setLevel(value)).execute();
        new PowerSaveTask(this, () -> {
            // Runs only when PowerSaveTask calls back; until then this screen stays open.
            openResultScreen(FeatureType.SMART_CHARGE);
            finish();
        }).execute();
    }

    public void click(View view) {
        // Every other view id passed to click is ignored.
        if (view.getId() == R.id.id_menu_toolbar) {
            startActivity(new Intent(this, SmartChargerActivity.class));
        }
    }
}
