package com.Dranovel.Cleaner.screen.gameboost;

import android.os.Bundle;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;

/** Game booster. */
public class GameBoostActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
    }
}
