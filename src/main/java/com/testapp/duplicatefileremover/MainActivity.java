package com.testapp.duplicatefileremover;

import android.os.Bundle;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;

/** Deep clean: duplicate files. */
public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
    }
}
