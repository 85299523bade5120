package com.Dranovel.Cleaner.screen.smartCharger;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.widget.PinChargerView;

import app.base.BaseActivity;

/** Smart charging in progress. */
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
    }

    public void click(View view) {
    }
}
