package com.Dranovel.Cleaner.screen.listAppSelect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import app.base.BaseActivity;

/** The ignore list: apps that the boost leaves alone. */
public class AppSelectActivity extends BaseActivity {
    public ImageView imActionToolbar;
    public ImageView imBack;
    public GoogleProgressBar mGoogleProgressBar;
    public RecyclerView rcvApp;
    public TextView tvContent;
    public TextView tvToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        ButterKnife.bind(this);
    }

    public void clickBack(View view) {
        finish();
    }
}
