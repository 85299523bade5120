package com.Dranovel.Cleaner.screen.phoneboost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;
import app.cleaner.core.feature.model.FeatureType;
import app.cleaner.core.util.FeatureRegistry;

/** Phone boost, CPU cooler and power saving. */
public class PhoneBoostActivity extends BaseActivity {
    public static final String EXTRA_FEATURE = "data feature";
    public FeatureType feature;

    public static void start(Context context, FeatureType feature) {
        Intent intent = new Intent(context, PhoneBoostActivity.class);
        intent.putExtra(EXTRA_FEATURE, feature.type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        feature = FeatureRegistry.fromId(getIntent().getIntExtra(EXTRA_FEATURE, 0));
    }
}
